/*
 * Handles taps on the profile's top-right button: on the owner's profile it opens the settings
 * screen, passing whether the presenter reports invite codes, which SettingBinder uses to show or
 * hide its invite row. On another user's profile it asks ProfileBinder to show the action menu.
 */
package com.cyrenex.music.profile.binder;

import android.view.View;

import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.profile.SettingActivity;
import com.cyrenex.music.profile.presenter.ProfilePresenter;

class SettingClickListener implements View.OnClickListener {
    final ProfileBinder binder;
    final boolean isSelf;

    final BaseFragment fragment;
    final ProfilePresenter presenter;

    SettingClickListener(ProfileBinder binder, boolean isSelf, BaseFragment fragment, ProfilePresenter presenter) {
        this.binder = binder;
        this.isSelf = isSelf;
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (isSelf) {
            SettingActivity.start(fragment.getContext(), presenter.getHasInviteCode());
        } else {
            ProfileBinder.showMenu(binder, v.getContext());
        }
    }
}
