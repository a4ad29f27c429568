/*
 * Fills a TextView on each "lastPlayTime" change with either the presenter's duration or a
 * relative last-play time. The choice is fixed once by showDuration at construction.
 */
package com.cyrenex.music.binder;

import android.view.View;
import android.widget.TextView;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.presenter.UserPresenter;

class UserLastPlayTimeBinder extends PresenterBinder<UserPresenter>{
    public UserLastPlayTimeBinder(final UserPresenter presenter, final TextView view, final boolean showDuration) {
        super(presenter);
        add("lastPlayTime", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (showDuration) {
                    // The duration path never changes visibility, so the view keeps whatever
                    // visibility it already had.
                    view.setText(presenter.getDuration());
                } else {
                    // A last-play time of 0 hides the view; a later non-zero value shows it again.
                    if (0L == presenter.getLastPlayTime()) {
                        view.setVisibility(View.GONE);
                        return;
                    }
                    view.setVisibility(View.VISIBLE);
                    view.setText(TimeFormatter.timeAgo(presenter.getLastPlayTime()));
                }
            }
        });
    }
}
