/*
 * Connects a user's "desc" property to a TextView through a UserDescListener. The two-argument
 * constructor acts like passing showDefault as false, which hides the view for an empty
 * description instead of showing default text.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;

public class UserDescBinder extends PresenterBinder<UserPresenter> {
    public UserDescBinder(UserPresenter presenter, TextView view) {
        super(presenter);

        add("desc", new UserDescListener(this, presenter, false, view));
    }

    public UserDescBinder(UserPresenter presenter, TextView view, boolean showDefault) {
        super(presenter);

        add("desc", new UserDescListener(this, presenter, showDefault, view));
    }

}
