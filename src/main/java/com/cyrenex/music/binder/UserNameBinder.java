/*
 * Puts the user presenter's name into a text view whenever the name property fires; the listener
 * is registered for that key through PresenterBinder's add.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

public class UserNameBinder extends PresenterBinder<UserPresenter> {

    public UserNameBinder(final UserPresenter presenter, final TextView view) {
        super(presenter);
        add("name", new PropertyListener() {
            @Override
            public void propertyChanged() {
                view.setText(presenter.getName());
            }
        });
    }
}
