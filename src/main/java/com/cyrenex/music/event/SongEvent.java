/*
 * Keeps no fields; an instance carries only its class identity.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Song;

public class SongEvent {
    public SongEvent(Song song) {

    }
}
