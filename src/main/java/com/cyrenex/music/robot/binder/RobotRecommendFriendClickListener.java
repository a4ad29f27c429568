/*
 * Sends command 12 to the chat presenter when the recommend-friend button is tapped, keeping the
 * last tap time in the button's view tag.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.robot.presenter.RobotChatPresenter;

class RobotRecommendFriendClickListener implements View.OnClickListener {

    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RobotRecommendFriendClickListener(RobotChatBinder binder, RobotChatPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Taps less than a second after the previous one are ignored.
        Long lastTime = (Long) binder.mRecommendFriend.getTag();
        if (lastTime != null && System.currentTimeMillis() - lastTime
                .longValue() < 1000) {
            // A suppressed tap also refreshes the stored time, so taps less than a second apart
            // keep being ignored; for example, taps at 0, 800 and 1600 ms send only the first.
            binder.mRecommendFriend.setTag(Long.valueOf(System.currentTimeMillis()));
            return;
        }
        presenter.sendCommand(12, null);
        binder.mRecommendFriend.setTag(Long.valueOf(System.currentTimeMillis()));
    }
}
