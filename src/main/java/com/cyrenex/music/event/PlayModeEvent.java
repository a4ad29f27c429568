/*
 * Keeps no fields; instances carry only their class identity.
 */
package com.cyrenex.music.event;

public class PlayModeEvent {
    public PlayModeEvent(boolean isRepeatable) {

    }
}
