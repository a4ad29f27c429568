/*
 * Describes an image by key, format and pixel size. Its two constructors fill different fields.
 */
package com.cyrenex.music.model;

public class ImageSpec {
    public int height;
    public int index;
    public String format;
    public String key;
    public int width;

    /**
     * Index-based spec: width and height start at 0 and format is png.
     */
    public ImageSpec(int index, String key) {
        this.index = index;
        this.key = key;
        this.width = 0;
        this.height = 0;
        this.format = "png";
    }

    /**
     * Index is not set here, so it stays 0.
     */
    public ImageSpec(String key, String format, int widthPix, int pixHeight) {
        this.key = key;
        this.width = widthPix;
        this.height = pixHeight;
        this.format = format;
    }
}
