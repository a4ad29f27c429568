/*
 * Lists mail groups through a PostsPresenter fed by a MailGroupsLoader, which a MailGroupsBinder
 * renders into the view. The presenter is created in prepareBinder; load and refresh later act on
 * it.
 */
package com.cyrenex.music.mail;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.feed.MailGroupsLoader;
import com.cyrenex.music.mail.binder.MailGroupsBinder;
import com.cyrenex.music.presenter.PostsPresenter;

public class MailGroupsFragment extends BindingFragment {

    PostsPresenter presenter;

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches each time the screen comes back into view. The presenter must already exist
        // from prepareBinder.
        presenter.refresh();
    }

    @Override
    protected void updatePresenters() {
        presenter.load();
    }

    @Override
    protected void prepareBinder(View view, CompositeBinder binder) {
        presenter = new PostsPresenter(new MailGroupsLoader());
        binder.add(new MailGroupsBinder(this, presenter, view));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_mail_groups;
    }
}
