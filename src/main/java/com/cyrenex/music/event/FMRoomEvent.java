/*
 * Bundles an FMRoom with visible and active flags; all three fields stay public and mutable after
 * construction.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.FMRoom;

public class FMRoomEvent {
    public FMRoom room;
    public boolean visible;
    public boolean active;

    public FMRoomEvent(FMRoom room, boolean visible, boolean active) {
        this.room = room;
        this.visible = visible;
        this.active = active;
    }
}
