/*
 * Keeps no fields, so instances convey only their type.
 */
package com.cyrenex.music.event;

public class RobotPlayStateEvent {
    public RobotPlayStateEvent(boolean playing) {

    }
}
