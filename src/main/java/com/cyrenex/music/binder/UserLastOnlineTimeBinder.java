/*
 * Shows how long ago a user was last online, refreshed on each "lastOnlineTime" change, and hides
 * the view when that time is 0.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.presenter.UserPresenter;

class UserLastOnlineTimeBinder extends PresenterBinder<UserPresenter>{
    public UserLastOnlineTimeBinder(final UserPresenter presenter, final TextView view) {
        super(presenter);
        add("lastOnlineTime", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // A time of 0 hides the view; the view is made visible again below once a non-zero
                // time arrives.
                if (0L == presenter.getLastOnlineTime()) {
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                view.setText(TimeFormatter.timeAgo(presenter.getLastOnlineTime()));
            }
        });
    }
}
