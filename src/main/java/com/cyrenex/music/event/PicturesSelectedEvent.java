/*
 * Keeps the given ArrayList of Picture by reference, so later changes to that list show through
 * this field.
 */
package com.cyrenex.music.event;

import com.cyrenex.music.model.Picture;

import java.util.ArrayList;

public class PicturesSelectedEvent {
    public ArrayList<Picture> pictures;

    public PicturesSelectedEvent(ArrayList<Picture> list) {
        pictures = list;
    }
}
