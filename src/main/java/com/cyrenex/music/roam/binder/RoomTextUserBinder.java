/*
 * PresenterBinder that holds the user presenter, guide view and placeholder view for
 * RoomTextGuideListener, and registers that listener on the user property through
 * initializeAndAdd.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;

class RoomTextUserBinder extends PresenterBinder<UserPresenter> {
    final UserPresenter userPresenter;
    final View guideView;
    final View placeholderView;

    RoomTextUserBinder(RoomTextMessagesBinder roomTextMessagesBinder, UserPresenter withPresenter, UserPresenter userPresenter, View guideView, View view) {
        super(withPresenter);
        this.userPresenter = userPresenter;
        this.guideView = guideView;
        placeholderView = view;
        initializeAndAdd("user", new RoomTextGuideListener(this));
    }
}
