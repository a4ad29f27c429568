/*
 * Reacts to the record presenter's "dataInit" notification. With no records it hides the floating
 * date header. Otherwise it posts a ScrollToLatestTask that jumps to the newest row and refreshes
 * that header.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

class DateChangeListener implements PropertyListener {

    /**
     * Package-private so that ScrollToLatestTask can read the manager, presenter and binder held
     * here.
     */
    final LinearLayoutManager manager;
    final RobotChatRecordPresenter presenter;
    final RobotChatRecordMessagesBinder binder;

    DateChangeListener(RobotChatRecordMessagesBinder binder, RobotChatRecordPresenter robotChatRecordPresenter, LinearLayoutManager layoutManager) {
        this.binder = binder;
        this.presenter = robotChatRecordPresenter;
        this.manager = layoutManager;
    }

    @Override
    public void propertyChanged() {
        if (presenter.isEmpty()) {
            binder.mDate.setVisibility(View.GONE);
        } else {
            // Posting puts the scroll on the list's message queue instead of running it inside the
            // property callback.
            binder.mRecyclerView.post(new ScrollToLatestTask(this));
        }
    }
}
