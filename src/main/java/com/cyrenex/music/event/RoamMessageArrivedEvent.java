/*
 * Immutable holder of one RoamMessage, assigned once by the constructor and never replaced.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.RoamMessage;

public class RoamMessageArrivedEvent {
    public final RoamMessage message;

    public RoamMessageArrivedEvent(RoamMessage message) {
        this.message = message;
    }
}
