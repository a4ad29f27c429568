/*
 * Sends command 12 to the chat presenter when the recommend-friend button is tapped, and drops
 * taps that come within one second of the last recorded tap.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.robot.presenter.RobotChatPresenter;

class RecommendFriendClickListener implements View.OnClickListener {
    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RecommendFriendClickListener(RobotChatBinder binder, RobotChatPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (binder.mRecommendFriend.getTag() != null) {
            // The tag must only ever hold a Long time in milliseconds, or this cast fails.
            long lastClickTime = (Long) binder.mRecommendFriend.getTag();
            // A dropped tap still becomes the new stored time, so a steady run of close taps never
            // gets through: taps at 0, 800 and 1700 ms send once, at 0.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                binder.mRecommendFriend.setTag(System.currentTimeMillis());
                return;
            }
        }
        presenter.sendCommand(12, null);
        binder.mRecommendFriend.setTag(System.currentTimeMillis());
    }
}
