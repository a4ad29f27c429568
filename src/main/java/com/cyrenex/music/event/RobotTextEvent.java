/*
 * Holds text and an int position in public mutable fields, assigned at construction.
 */
package com.cyrenex.music.event;

public class RobotTextEvent {
    public String text;
    public int position;

    public RobotTextEvent(String text, int position) {
        this.position = position;
        this.text = text;
    }
}
