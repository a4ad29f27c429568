/*
 * Holds one Post in a final field set by the constructor.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Post;

public class PostDeletedEvent {

    public final Post post;

    public PostDeletedEvent(Post post) {
        this.post = post;
    }
}
