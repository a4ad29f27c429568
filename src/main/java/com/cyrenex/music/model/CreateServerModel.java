/*
 * Payload of text and images; to is always 1 because nothing here changes it.
 */
package com.cyrenex.music.model;

import java.util.List;

public class CreateServerModel {
    private final String text;
    private int to = 1;

    private List<Image> imageList;

    public CreateServerModel(String text, List<Image> imageList) {
        this.text = text;
        this.imageList = imageList;
    }
}
