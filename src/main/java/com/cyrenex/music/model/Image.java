/*
 * Describes one image by key, format, size and position. The index constructor assumes png with
 * zero size, and the other constructor fixes index at 0.
 */
package com.cyrenex.music.model;

public class Image {
    public int width;
    public int height;
    public String format;
    public String key;
    public int index;

    public Image(int index, String key) {
        this.index = index;
        this.key = key;
        this.width = 0;
        this.height = 0;
        this.format = "png";
    }

    public Image(String key, String format, int width, int height) {
        this.index = 0;
        this.key = key;
        this.width = width;
        this.height = height;
        this.format = format;
    }
}
