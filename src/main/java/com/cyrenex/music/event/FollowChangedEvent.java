package com.cyrenex.music.event;

/**
 * Posted after the login user was updated; type is the cause of the update (1 to 10).
 */
public class FollowChangedEvent {
    public final int type;

    public FollowChangedEvent(int type) {
        this.type = type;
    }
}
