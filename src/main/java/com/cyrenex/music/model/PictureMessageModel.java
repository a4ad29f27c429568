/*
 * Binds CustomMessageModel to a Picture payload, passing zero and two nulls upward.
 */
package com.cyrenex.music.model;

public class PictureMessageModel extends CustomMessageModel<Picture> {

    protected PictureMessageModel() {
        super(0, null, null);
    }

}
