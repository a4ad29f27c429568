/*
 * Holds one Song in a public field that can be reassigned.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Song;

public class SongSelectedEvent {
    public Song song;

    public SongSelectedEvent(Song user) {
        this.song = user;
    }
}
