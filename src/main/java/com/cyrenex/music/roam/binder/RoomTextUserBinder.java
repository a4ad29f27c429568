package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;

/**
 * Holds the views and presenter that RoomTextGuideListener reads when "user" changes.
 */
class RoomTextUserBinder extends PresenterBinder<UserPresenter> {
    final UserPresenter userPresenter;
    final View guideView;
    final View placeholderView;

    RoomTextUserBinder(RoomTextMessagesBinder roomTextMessagesBinder, UserPresenter withPresenter, UserPresenter userPresenter2, View guideView2, View view) {
        super(withPresenter);
        userPresenter = userPresenter2;
        guideView = guideView2;
        placeholderView = view;
        initializeAndAdd("user", new RoomTextGuideListener(this));
    }
}
