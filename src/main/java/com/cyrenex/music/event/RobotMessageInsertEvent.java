/*
 * Holds a List of RobotMessage by reference; the field is final, but the list itself is not
 * copied.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.RobotMessage;

import java.util.List;

public class RobotMessageInsertEvent {
    public final List<RobotMessage> messages;

    public RobotMessageInsertEvent(List<RobotMessage> messages) {
        this.messages = messages;
    }
}
