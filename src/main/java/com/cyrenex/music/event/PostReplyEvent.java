package com.cyrenex.music.event;

/**
 * Posted after a reply to the post postId succeeded.
 */
public class PostReplyEvent {
    public final String postId;

    public PostReplyEvent(String postId) {
        this.postId = postId;
    }
}
