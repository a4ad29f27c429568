package com.cyrenex.music.event;

/**
 * Posted after a post was pinned or unpinned on the profile.
 */
public class UserUpdatedEvent {
    public final String postId;
    public final boolean topping;

    public UserUpdatedEvent(String postId, boolean topping) {
        this.postId = postId;
        this.topping = topping;
    }
}
