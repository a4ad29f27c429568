/*
 * Writes a user's followed count as decimal text into a TextView on each "followedCount" change.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

public class UserFollowedCountBinder extends PresenterBinder<UserPresenter> {
    public UserFollowedCountBinder(final UserPresenter presenter, final TextView view) {
        super(presenter);
        add("followedCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Converting to a String keeps an int count from being read as a string resource
                // ID.
                view.setText(String.valueOf(presenter.getFollowedCount()));
            }
        });
    }
}
