/*
 * Sends command 11 to the chat presenter when the recommend-music button is tapped, with the same
 * one-second debounce kept in the button's tag. RobotChatStateListener then shows a loading
 * animation in place of that button's label while the presenter is acting.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.robot.presenter.RobotChatPresenter;

/**
 * 推荐音乐按钮点击监听
 */
class RecommendMusicClickListener implements View.OnClickListener {
    final RobotChatBinder binder;
    final RobotChatPresenter presenter;

    RecommendMusicClickListener(RobotChatBinder binder, RobotChatPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (binder.mRecommendMusic.getTag() != null) {
            long lastClickTime = (Long) binder.mRecommendMusic.getTag();
            // A tap 999 ms after the stored time is dropped and becomes the new stored time; a tap
            // 1000 ms or more after it is sent.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                binder.mRecommendMusic.setTag(System.currentTimeMillis());
                return;
            }
        }
        presenter.sendCommand(11, null);
        binder.mRecommendMusic.setTag(System.currentTimeMillis());
    }
}
