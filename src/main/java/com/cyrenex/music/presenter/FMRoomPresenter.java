/*
 * Holds one FM room for binding: setting it directly or through updateData stores the room and
 * fires a change for every property.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.FMRoom;

public class FMRoomPresenter extends BasePresenter implements DataUpdatable<FMRoom> {
    private FMRoom room;

    public void setFMRoom(FMRoom room) {
        this.room = room;
        fireChangeAll();
    }

    public FMRoom getFMRoom() {
        return room;
    }

    /**
     * The index argument is ignored; each update replaces the whole room.
     */
    @Override
    public void updateData(int i, FMRoom t) {
        setFMRoom(t);
    }
}
