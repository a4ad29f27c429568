/*
 * Keeps no state, so each instance carries only its class identity.
 */
package com.cyrenex.music.event;

public class CommentAddedEvent {
    public CommentAddedEvent(String postId) {
    }
}
