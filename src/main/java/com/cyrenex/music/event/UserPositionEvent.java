/*
 * Pairs a User with an int position, both public and reassignable after construction.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.User;

public class UserPositionEvent {
    public User user;
    public int position;

    public UserPositionEvent(User user, int position) {
        this.user = user;
        this.position = position;
    }
}
