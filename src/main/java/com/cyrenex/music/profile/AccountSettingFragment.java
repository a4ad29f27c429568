/*
 * Builds the account settings screen from the fg_user_account layout: prepareBinder creates a
 * SettingPresenter and hands it, with the view, to an AccountSettingBinder, and updatePresenters
 * later refreshes that presenter's user data.
 */
package com.cyrenex.music.profile;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BindingFragment;
import com.cyrenex.music.profile.binder.AccountSettingBinder;
import com.cyrenex.music.profile.presenter.SettingPresenter;

public class AccountSettingFragment extends BindingFragment {
    private SettingPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_user_account;
    }

    @Override
    protected void prepareBinder(View contentView, CompositeBinder binder) {
        presenter = new SettingPresenter();

        // The presenter is assigned before this check, so it is set even when the activity is
        // closed and no binder is added.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        binder.add(new AccountSettingBinder(this, presenter, contentView));
    }

    @Override
    protected void updatePresenters() {
        presenter.userPresenter.fireChangeAll();
    }
}
