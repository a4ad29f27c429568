package com.cyrenex.music.event;

/**
 * Event holding one boolean (here: whether the roam presenter is loading).
 */
public class RoamLoadingEvent {
    public final boolean value;

    public RoamLoadingEvent(boolean value) {
        this.value = value;
    }
}
