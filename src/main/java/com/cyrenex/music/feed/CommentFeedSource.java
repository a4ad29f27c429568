/*
 * Pages comments of one post, choosing on each call between PostApi.getStaredComments and
 * getComments by the filtered flag; both calls get the post id, limit and cursor in that order.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

public class CommentFeedSource extends PageLoader<Comment> {
    private String postId;
    /**
     * Starts false, so by default loadPage requests getComments.
     */
    private boolean filtered = false;

    PostApi postsClient;

    public CommentFeedSource(String postId) {
        Dagger.INSTANCE.inject(this);
        this.postId = postId;
    }

    @Override
    public Observable<ContainerModelWrap<Comment>> loadPage(int limit, String previous) {
        if (filtered) {
            return postsClient.getStaredComments(postId, limit, previous);
        } else {
            return postsClient.getComments(postId, limit, previous);
        }
    }
}
