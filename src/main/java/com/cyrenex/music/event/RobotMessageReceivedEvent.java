/*
 * Final reference to a single RobotMessage, set once when the event is created.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.RobotMessage;

public class RobotMessageReceivedEvent {
    public final RobotMessage message;

    public RobotMessageReceivedEvent(RobotMessage message) {
        this.message = message;
    }
}
