/*
 * Immutable int count, fixed once by the constructor.
 */
package com.cyrenex.music.event;

public class UnreadCountEvent {
    public final int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }
}
