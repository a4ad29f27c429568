/*
 * Picture placeholder built with null and zero arguments that reports a fixed id, type and sort
 * key, so every instance looks the same to a list.
 */
package com.cyrenex.music.model;

public class EmptyPicture extends Picture {
    public static final String ITEM_TYPE = "empty_pic";

    public EmptyPicture() {
        super(null, null, 0, 0);
    }

    @Override
    public String getItemId() {
        return "empty_picture";
    }

    @Override
    public String getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public Comparable getSort() {
        return "empty_picture";
    }
}
