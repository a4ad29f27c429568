package com.cyrenex.music.model;

public class SongOwnerMessage extends CustomMessageModel<MusicOwner> {

    public SongOwnerMessage(MusicOwner element, String userId) {
        // Fixed action code passed to CustomMessageModel; FMRoomMessage uses 307.
        super(310, element, userId);
    }
}
