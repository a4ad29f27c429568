/*
 * Wraps one User in a public, reassignable field.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.User;

public class UserSelectedEvent {
    public User user;

    public UserSelectedEvent(User user) {
        this.user = user;
    }
}
