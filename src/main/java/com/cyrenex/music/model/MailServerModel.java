/*
 * Carries one outgoing mail: user id, referenced post id, text, images and an anonymous flag, all
 * set once. The image list is stored by reference, as passed.
 */
package com.cyrenex.music.model;

import java.util.List;

public class MailServerModel {
    public final String userId;
    public final String refPostId;
    private final String text;
    private List<Image> imageList;
    private final boolean anonymous;

    public MailServerModel(String userId, String refPostId, String text, List<Image> images, boolean anonymous) {
        this.userId = userId;
        this.refPostId = refPostId;
        this.text = text;
        this.imageList = images;
        this.anonymous = anonymous;
    }
}
