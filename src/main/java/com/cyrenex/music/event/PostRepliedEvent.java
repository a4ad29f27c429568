package com.cyrenex.music.event;

/**
 * Posted after a reply to the post postId was sent.
 */
public class PostRepliedEvent {
    public final String postId;

    public PostRepliedEvent(String postId) {
        this.postId = postId;
    }
}
