/*
 * Custom message carrying a Picture payload; its superclass gets zero and two nulls.
 */
package com.cyrenex.music.model;

public class PictureMessage extends CustomMessageModel<Picture> {
    protected PictureMessage() {
        super(0, null, null);
    }
}
