package com.cyrenex.music.event;

import com.cyrenex.music.model.User;

/**
 * Posted when a user row is tapped in the share selection; room is the user the FM room
 * is shared with.
 */
public class FMRoomShareEvent {
    public final User room;

    public FMRoomShareEvent(User room) {
        this.room = room;
    }
}
