/*
 * Connects the nickname screen's UserPresenter to its date and sex views by registering
 * BirthDayListener for the birthDay property and SexListener for the sex property.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;

class UserPresenterBinder extends PresenterBinder<UserPresenter> {
    final NicknameEditFragment fragment;

    UserPresenterBinder(NicknameEditFragment fragment, UserPresenter presenter) {
        super(presenter);
        this.fragment = fragment;
        add("birthDay", new BirthDayListener(this));
        add("sex", new SexListener(this));
    }

}
