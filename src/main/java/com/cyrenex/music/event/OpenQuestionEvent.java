/*
 * Wraps one Post in a public field that stays reassignable.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Post;

public class OpenQuestionEvent {
    public Post post;

    public OpenQuestionEvent(Post post) {
        this.post = post;
    }
}
