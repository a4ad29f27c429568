/*
 * Pairs an int index with replacement content text, both in public mutable fields.
 */
package com.cyrenex.music.event;

public class RobotMessageUpdateEvent {
    public int index;
    public String content;

    public RobotMessageUpdateEvent(int index, String content) {
        this.index = index;
        this.content = content;
    }
}
