/*
 * Reacts to a change in the chat-record presenter. When the presenter holds no messages it hides
 * the date view; otherwise it queues a ScrollToLastRunnable that scrolls to the last message and
 * updates the date header.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.robot.presenter.RobotChatRecordPresenter;

class DataInitListener implements PropertyListener {
    final RobotChatRecordMessagesBinder binder;
    final RobotChatRecordPresenter presenter;
    final LinearLayoutManager linearLayoutManager;

    DataInitListener(RobotChatRecordMessagesBinder baseSingleBinder, RobotChatRecordPresenter presenter,
            LinearLayoutManager linearLayoutManager) {
        this.binder = baseSingleBinder;
        this.presenter = presenter;
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void propertyChanged() {
        if (presenter.isEmpty()) {
            binder.mDate.setVisibility(View.GONE);
        } else {
            // Posting runs the scroll later on the view's thread rather than inside the change
            // callback, sharing this listener's binder, presenter and layout manager.
            binder.mRecyclerView.post(new ScrollToLastRunnable(this));

        }
    }
}
