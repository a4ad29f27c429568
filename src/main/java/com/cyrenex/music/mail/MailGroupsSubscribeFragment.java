/*
 * Shows the mail group subscription screen. prepareBinder creates a MailGroupsSubscribePresenter
 * and its binder, and updatePresenters later loads that presenter, so prepareBinder must run
 * first.
 */
package com.cyrenex.music.mail;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.mail.binder.MailGroupsSubscribeBinder;
import com.cyrenex.music.mail.presenter.MailGroupsSubscribePresenter;

public class MailGroupsSubscribeFragment extends BindingFragment {

    /**
     * Null until prepareBinder runs.
     */
    MailGroupsSubscribePresenter presenter;

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        presenter = new MailGroupsSubscribePresenter();
        binder.add(new MailGroupsSubscribeBinder(this, presenter, view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mail_group_subscribe;
    }
}
