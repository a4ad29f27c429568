/*
 * Pages mail posts in both directions through one PostApi call, told apart by its boolean flag:
 * false for the next page and true for earlier posts.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MailPostsLoader extends PageLoader<Post> {

    @Inject
    public PostApi postApi;

    public MailPostsLoader() {
        Dagger.INSTANCE.injectMailPostsLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String token) {
        // Passes the caller's token on for forward paging.
        return postApi.getMailPosts(limit, token, false);
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPrevious(int limit, String token) {
        // The token argument is replaced by null, so every previous-page request is the same
        // whatever the current position.
        return postApi.getMailPosts(limit, null, true);
    }
}
