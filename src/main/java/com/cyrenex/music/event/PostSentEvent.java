/*
 * Wraps one Post in a public field that remains reassignable.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Post;

public class PostSentEvent {
    public Post post;

    public PostSentEvent(Post post) {
        this.post = post;
    }
}
