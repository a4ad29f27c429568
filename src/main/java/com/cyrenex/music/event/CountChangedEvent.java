/*
 * Immutable holder of a single int count set by its constructor.
 */
package com.cyrenex.music.event;

public class CountChangedEvent {
    public final int count;

    public CountChangedEvent(int count) {
        this.count = count;
    }
}
