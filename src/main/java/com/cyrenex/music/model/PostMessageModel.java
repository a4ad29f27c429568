/*
 * Binds CustomMessageModel to a Post payload, passing zero and two nulls upward.
 */
package com.cyrenex.music.model;

public class PostMessageModel extends CustomMessageModel<Post> {

    protected PostMessageModel() {
        super(0, null, null);
    }

}
