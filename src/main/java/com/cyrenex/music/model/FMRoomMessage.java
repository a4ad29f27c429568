package com.cyrenex.music.model;

public class FMRoomMessage extends CustomMessageModel<FMRoom> {

    public FMRoomMessage(FMRoom element, String userId) {
        // Fixed action code passed to CustomMessageModel; SongOwnerMessage uses 310.
        super(307, element, userId);
    }
}
