/*
 * Writes a post's relative time into a TextView each time it fires. When showCollected is set and
 * a last-starred time exists, it shows that time through the collected_time string; otherwise it
 * shows the creation time. The first constructor argument is not stored.
 */
package com.cyrenex.music.binder;

import android.widget.TextView;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.TimeFormatter;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.PostPresenter;

class CreatedTimeListener implements PropertyListener {
    final boolean showCollected;
    final PostPresenter presenter;
    final TextView view;

    CreatedTimeListener(PostCreatedTimeBinder postCreatedTimeBinder, boolean bl, PostPresenter postPresenter, TextView textView) {
        this.showCollected = bl;
        this.presenter = postPresenter;
        this.view = textView;
    }

    @Override
    public void propertyChanged() {
        if (this.showCollected) {

            long lastStarTime = this.presenter.getLastStarredTimeMillis();

            // Zero or a negative value means no star time. For example, 0 falls back to
            // getCreatedTimeMillis(), the same as the non-collected branch.
            if (lastStarTime <= 0) {
                this.view.setText(TimeFormatter.timeAgo(this.presenter.getCreatedTimeMillis()));
            } else {
                this.view.setText(this.view.getResources().getString(R.string.collected_time, TimeFormatter.timeAgo(lastStarTime)));
            }
        } else {
            this.view.setText(TimeFormatter.timeAgo(this.presenter.getCreatedTimeMillis()));
        }
    }
}
