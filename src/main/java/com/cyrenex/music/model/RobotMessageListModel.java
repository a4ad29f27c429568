/*
 * Binds CustomMessageModel to a list of RobotMessage entries, passing zero and two nulls to the
 * parent constructor.
 */
package com.cyrenex.music.model;

import java.util.List;

/**
 * 机器人提醒的更新
 */

public class RobotMessageListModel extends CustomMessageModel<List<RobotMessage>> {

    private static final String TAG = "RobotMessage";

    protected RobotMessageListModel() {
        super(0, null, null);
    }

}
