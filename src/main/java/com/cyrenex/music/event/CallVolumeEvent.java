/*
 * Two public mutable flags; the one-argument constructor defaults muted to false, while the other
 * sets both.
 */
package com.cyrenex.music.event;

public class CallVolumeEvent {

    public boolean enabled;
    public boolean muted;

    public CallVolumeEvent(boolean enabled) {
        this.enabled = enabled;
        this.muted = false;
    }

    public CallVolumeEvent(boolean enabled, boolean muted) {
        this.enabled = enabled;
        this.muted = muted;
    }
}
