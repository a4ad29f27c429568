package com.cyrenex.music.model;

public class FMRoomMessage extends UserActionBase<FMRoom> {

    public FMRoomMessage(FMRoom element, String userId) {
        // Fixed action code passed to UserActionBase; SongOwnerMessage uses 310.
        super(307, element, userId);
    }
}
