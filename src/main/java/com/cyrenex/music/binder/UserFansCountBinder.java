/*
 * Writes a user's fans count as decimal text into a TextView on each "fansCount" change.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.presenter.UserPresenter;

public class UserFansCountBinder extends PresenterBinder<UserPresenter> {
    public UserFansCountBinder(final UserPresenter presenter, final TextView view) {
        super(presenter);
        add("fansCount", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // String.valueOf keeps a numeric count from reaching the setText overload that
                // takes a resource ID.
                view.setText(String.valueOf(presenter.getFansCount()));
            }
        });
    }
}
