/*
 * A mutable enabled flag plus a final forced flag; the one-argument constructor fixes forced to
 * false, while the other sets it.
 */
package com.cyrenex.music.event;

public class SpeakerStateEvent {

    public final boolean forced;

    public boolean enabled;

    public SpeakerStateEvent(boolean enabled) {
        this.enabled = enabled;
        this.forced = false;
    }

    public SpeakerStateEvent(boolean enabled, boolean forced) {
        this.enabled = enabled;
        this.forced = forced;
    }
}
