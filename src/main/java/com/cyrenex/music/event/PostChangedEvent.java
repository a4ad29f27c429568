/*
 * Immutable pair of post id and status strings, both fixed at construction.
 */
package com.cyrenex.music.event;

public class PostChangedEvent {
    public final String postId;
    public final String status;

    public PostChangedEvent(String postId, String status) {
        this.postId = postId;
        this.status = status;
    }
}
