/*
 * Shows the user's post count as decimal text, updated through a PresenterBinder listener on the
 * postCount property.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

public class UserPostCountBinder extends PresenterBinder<UserPresenter> {

    public UserPostCountBinder(final UserPresenter presenter, final TextView view) {
        super(presenter);
        add("postCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // String.valueOf renders a count of 1200 as "1200", with no grouping.
                view.setText(String.valueOf(presenter.getPostCount()));
            }
        });
    }
}
