/*
 * Comment payload with a referenced post id, text, target value and images. Apart from refPostId,
 * the fields are private and have no getters.
 */
package com.cyrenex.music.model;

import java.util.ArrayList;
import java.util.List;

public class CommentServerModel {
    public final String refPostId;
    private final String text;
    private final int to;
    private List<Image> imageList;

    public CommentServerModel(String refPostId, String text, Image image, int to) {
        this.refPostId = refPostId;
        this.text = text;
        this.to = to;

        // A null image leaves imageList null, not empty. The list overload keeps whatever list it
        // is given.
        if (image != null) {
            imageList = new ArrayList<>(1);
            imageList.add(image);
        }
    }

    public CommentServerModel(String refPostId, String text, List<Image> imageList, int to) {
        this.refPostId = refPostId;
        this.text = text;
        this.to = to;
        this.imageList = imageList;
    }
}
