/*
 * Pairs a list of post ids with one subscribe flag, which applies to every listed post.
 */
package com.cyrenex.music.model;

import java.util.List;

public class MailGroupSubscribeServerModel {
    public List<String> postIds;
    public boolean subscribe;

    public MailGroupSubscribeServerModel(List<String> postIds, boolean subscribe) {
        this.postIds = postIds;
        this.subscribe = subscribe;
    }
}
