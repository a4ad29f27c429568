/*
 * Sends command 11 to the chat presenter when the recommend-music button is tapped, keeping the
 * last tap time in the button's view tag.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.robot.presenter.RobotChatPresenter;

class RobotRecommendMusicClickListener implements View.OnClickListener {

    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RobotRecommendMusicClickListener(RobotChatBinder binder, RobotChatPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Taps less than a second after the previous one are ignored.
        Long lastTime = (Long) binder.mRecommendMusic.getTag();
        if (lastTime != null && System.currentTimeMillis() - lastTime
                .longValue() < 1000) {
            // The time is refreshed even when a tap is ignored, so a run of taps at 0, 900 and
            // 1800 ms sends only once; the 1800 ms tap is 900 ms after the stored 900.
            binder.mRecommendMusic.setTag(Long.valueOf(System.currentTimeMillis()));
            return;
        }
        presenter.sendCommand(11, null);
        binder.mRecommendMusic.setTag(Long.valueOf(System.currentTimeMillis()));
    }
}
