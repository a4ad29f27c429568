/*
 * Wraps a list of images as the photoWall field, stored as passed.
 */
package com.cyrenex.music.model;

import java.util.List;

public class PhotoWallServerModel {
    private List<Image> photoWall;

    public PhotoWallServerModel(List<Image> photoWall) {
        this.photoWall = photoWall;
    }
}
