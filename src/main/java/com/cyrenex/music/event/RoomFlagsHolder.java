package com.cyrenex.music.event;

import com.cyrenex.music.model.FMRoom;

/**
 * Posted when an anchor's room is tapped: the room and two flags.
 */
public class RoomFlagsHolder {
    public final FMRoom room;
    public final boolean first;
    public final boolean second;

    public RoomFlagsHolder(FMRoom room, boolean first, boolean second) {
        this.room = room;
        this.first = first;
        this.second = second;
    }
}
