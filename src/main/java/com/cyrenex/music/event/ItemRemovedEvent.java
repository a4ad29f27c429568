package com.cyrenex.music.event;

import com.cyrenex.music.model.Song;

/**
 * Posted after a song item was removed; lists drop it by its sharedUrl.
 */
public class ItemRemovedEvent {
    public final Song item;

    public ItemRemovedEvent(Song item) {
        this.item = item;
    }
}
