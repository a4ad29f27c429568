/*
 * Keeps a photo wall in reverse order: setItems stores a reversed copy, and getReversePhotos
 * reverses it back. For example, given A, B, C the list holds C, B, A, and getReversePhotos
 * returns A, B, C. A null or empty input gives an empty list.
 */
package com.cyrenex.music.profile.presenter;

import app.util.CommonUtils;
import com.cyrenex.music.model.Picture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotosWallPresenter extends PhotosPresenter {

    @Override
    public void setItems(List<Picture> items) {
        ArrayList<Picture> reversed = new ArrayList<>();
        if (!CommonUtils.isEmpty(items)) {
            reversed.addAll(items);
        }
        Collections.reverse(reversed);
        super.setItems(reversed);
    }

    public List<Picture> getReversePhotos(){
        ArrayList<Picture> newItems = new ArrayList<>();
        newItems.addAll(mItems);
        Collections.reverse(newItems);
        return newItems;
    }
}
