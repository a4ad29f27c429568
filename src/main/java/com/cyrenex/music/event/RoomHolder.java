package com.cyrenex.music.event;

import com.cyrenex.music.model.FMRoom;

/**
 * Event holding an FM room.
 */
public class RoomHolder {
    public FMRoom room;
}
