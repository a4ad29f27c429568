package com.cyrenex.music.event;

import com.cyrenex.music.model.Post;

/**
 * Asks post lists to update a post (followed, removed) or an audio title by item id.
 */
public class PostRefreshEvent {
    public Post mPost;
    public String itemId;
    public String title;
}
