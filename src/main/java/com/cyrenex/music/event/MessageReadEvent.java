package com.cyrenex.music.event;

import com.cyrenex.music.model.Song;

/**
 * Posted after a song was deleted from the user's songs (despite the name). Subscribers read the
 * song as song or as item; both hold the same object.
 */
public class MessageReadEvent {
    public final Song song;
    public final Song item;

    public MessageReadEvent(Song song) {
        this.song = song;
        this.item = song;
    }
}
