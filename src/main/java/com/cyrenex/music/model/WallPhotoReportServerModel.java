/*
 * Report payload holding a user id, a type and a list with the single image url passed to the
 * constructor.
 */
package com.cyrenex.music.model;

import java.util.ArrayList;
import java.util.List;

public class WallPhotoReportServerModel {

    public final String userId;

    public final int type;

    /**
     * Capacity 1 fits the one url the constructor adds.
     */
    private List<String> imageList = new ArrayList<>(1);

    public WallPhotoReportServerModel(String userId, int type, String imiUrl) {
        this.userId = userId;
        this.type = type;
        imageList.add(imiUrl);
    }

}
