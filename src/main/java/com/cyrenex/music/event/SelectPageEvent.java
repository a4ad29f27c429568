package com.cyrenex.music.event;

/**
 * Asks the feeds page to select its sub-page position.
 */
public class SelectPageEvent {
    public final int position;

    public SelectPageEvent(int position) {
        this.position = position;
    }
}
