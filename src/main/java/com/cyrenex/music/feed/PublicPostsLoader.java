/*
 * Pages posts for a feed type fixed at construction. Type 1 requests the public feed, and any
 * other type requests hot collected posts with a fixed type argument of 1. Previous pages always
 * come from getPublicBeforePosts, whatever the feed type.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PublicPostsLoader extends PageLoader<Post> {

    @Inject
    PostApi postApi;
    /**
     * The constructor overwrites this initializer, so the caller's value is the one used.
     */
    private int feedType = 1;

    public PublicPostsLoader(int feedType) {
        Dagger.INSTANCE.injectPublicPostsLoader(this);
        this.feedType = feedType;
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String token) {

        // Only feedType 1 selects the public feed; any other value falls through to the
        // hot-collected request.
        if(feedType==1) {
            return postApi.getPublicPosts(limit, token);
        }else{
            return postApi.getHotCollectedPosts(limit, token,1);
        }

    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPrevious(int limit, String token) {
        // Does not check feedType, so a loader built for hot collected posts still pages backward
        // through the public feed.
        return postApi.getPublicBeforePosts(limit, token);
    }

    public int  getFeedType() {
        return feedType;
    }
}
