/*
 * Immutable wrapper around a single id string set at construction.
 */
package com.cyrenex.music.event;

public class PlayStartEvent {
    public final String id;

    public PlayStartEvent(String id) {
        this.id = id;
    }
}
