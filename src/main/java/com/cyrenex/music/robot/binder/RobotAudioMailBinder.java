/*
 * Keeps all of RobotMessageBinder's setup and adds one click: tapping the message text opens
 * AudioMailActivity for the user held by the message presenter's user presenter.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.binder.ClickBinder;
import com.cyrenex.music.profile.AudioMailActivity;
import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

/**
 * 语音信箱信息
 */
public class RobotAudioMailBinder extends RobotMessageBinder {
    public RobotAudioMailBinder(RobotChatPresenter robotChatPresenter, final RobotMessagePresenter messagePresenter, View view) {
        super(robotChatPresenter, messagePresenter, view);
        add(new ClickBinder(RobotAudioMailBinder.this.mText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user loaded, the tap is ignored instead of starting the activity with
                // null.
                if (messagePresenter.userPresenter.getUser() != null) {
                    AudioMailActivity.start(v.getContext(), messagePresenter.userPresenter.getUser());
                }
            }
        }));
    }
}
