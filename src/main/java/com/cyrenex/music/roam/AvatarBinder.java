/*
 * Connects a UserPresenter's "avatar" property to an AvatarListener, which redraws the avatar and
 * its background on the given RoamUserActivity.
 */
package com.cyrenex.music.roam;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;

class AvatarBinder extends PresenterBinder<UserPresenter> {
    final RoamUserActivity activity;

    AvatarBinder(RoamUserActivity activity, UserPresenter presenter) {
        super(presenter);
        this.activity = activity;

        initializeAndAdd("avatar", new AvatarListener(this));
    }
}
