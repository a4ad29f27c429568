/*
 * Holds one FMRoom reference in a public, reassignable field.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.FMRoom;

public class FMRoomSelectedEvent {
    public FMRoom room;

    public FMRoomSelectedEvent(FMRoom room) {
        this.room = room;
    }
}
