package com.cyrenex.music.event;

import com.cyrenex.music.model.User;

/**
 * Posted when a roam call invitation is accepted: the inviting user and the call mode.
 */
public class RoamCallEvent {
    public final User user;
    public final int mode;

    public RoamCallEvent(User user, int mode) {
        this.user = user;
        this.mode = mode;
    }
}
