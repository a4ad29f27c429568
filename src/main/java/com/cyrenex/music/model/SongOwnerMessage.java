package com.cyrenex.music.model;

public class SongOwnerMessage extends UserActionBase<MusicOwner> {

    public SongOwnerMessage(MusicOwner element, String userId) {
        // Fixed action code passed to UserActionBase; FMRoomMessage uses 307.
        super(310, element, userId);
    }
}
