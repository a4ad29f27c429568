package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * Pages starred comments of the post id given at construction.
 */
public class StaredCommentFeedSource extends PageLoader<Comment> {
    private String postId;

    PostApi postsClient;

    public StaredCommentFeedSource(String postId) {
        // Fills postsClient; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.postId = postId;
    }

    @Override
    public Observable<ContainerModelWrap<Comment>> loadPage(int limit, String previous) {
        // The limit comes before the cursor in this API.
        return postsClient.getStaredComments(postId, limit, previous);
    }
}
