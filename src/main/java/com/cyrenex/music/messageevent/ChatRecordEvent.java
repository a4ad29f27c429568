package com.cyrenex.music.messageevent;

import com.cyrenex.music.model.BaseRobotMessage;

/**
 * A robot chat record arrived; category 2 records may start their song.
 */
public class ChatRecordEvent {
    public BaseRobotMessage record;
}
