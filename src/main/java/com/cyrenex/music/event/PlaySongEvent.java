/*
 * Immutable reference to one Song, fixed when the event is built.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Song;

public class PlaySongEvent {
    public final Song song;

    public PlaySongEvent(Song song) {
        this.song = song;
    }
}
