/*
 * Binds a robot message that needs no handling of its own. All its setup comes from
 * RobotMessageBinder, which receives the constructor's arguments unchanged.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

/**
 * 默认消息
 */
public class RobotDefaultMessageBinder extends RobotMessageBinder {
    public RobotDefaultMessageBinder(RobotChatPresenter robotChatPresenter, RobotMessagePresenter messagePresenter, View view) {
        super(robotChatPresenter, messagePresenter, view);
    }
}
