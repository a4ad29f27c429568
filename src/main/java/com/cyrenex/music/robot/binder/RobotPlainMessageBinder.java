/*
 * Binds a plain robot message with RobotMessageBinder's behaviour alone, passing the presenter,
 * message and root view straight through.
 */
package com.cyrenex.music.robot.binder;

import android.view.View;

import com.cyrenex.music.robot.presenter.RobotChatPresenter;
import com.cyrenex.music.robot.presenter.RobotMessagePresenter;

public class RobotPlainMessageBinder extends RobotMessageBinder {

    public RobotPlainMessageBinder(RobotChatPresenter presenter, RobotMessagePresenter message, View root) {
        super(presenter,message, root);
    }

}
