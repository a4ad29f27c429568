package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * Pages comments requested by the user id given at construction.
 */
public class StaredCommentFeedSource extends PageLoader<Comment> {
    private String userId;

    PostApi postsClient;

    public StaredCommentFeedSource(String UserId) {
        // Fills postsClient; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.userId = UserId;
    }

    @Override
    public Observable<ContainerModelWrap<Comment>> loadPage(int page, String previous) {
        // The user id is passed where getStaredComments takes its post id.
        return postsClient.getStaredComments(userId, page, previous);
    }
}
