/*
 * Final reference to one Post, assigned once in the constructor.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Post;

public class PostUpdatedEvent {

    public final Post post;

    public PostUpdatedEvent(Post post) {
        this.post = post;
    }
}
