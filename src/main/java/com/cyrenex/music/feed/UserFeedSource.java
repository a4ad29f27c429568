/*
 * Pages the posts of one user via PostApi.getUserPosts; postsClient is package-private so that
 * FeedSourceMembersInjector.injectUserPostsClient can assign it.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.Observable;

public class UserFeedSource extends PageLoader<Post> {
    private String userId;
    PostApi postsClient;

    public UserFeedSource(String userId) {
        this.userId = userId;
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String previous) {
        // The limit comes before the cursor, so loadPage(20, c) sends getUserPosts(userId, 20, c).
        return postsClient.getUserPosts(userId, limit, previous);
    }
}
