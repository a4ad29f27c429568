/*
 * Pages hot collected posts through PostApi and sends the loader's current feedType with each
 * request. The constructor injects both APIs and then sends one DataReportHotStarEnterEvent
 * through userApi, so each new loader reports once.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReportHotStarEnterEvent;
import com.cyrenex.music.model.Post;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages hot collected posts for a feed type that can be switched later.
 */
public class HotCollectedPostsLoader extends PageLoader<Post> {

    @Inject
    PostApi postApi;
    @Inject
    UserApi userApi;
    /**
     * Starts at 2; setFeedType changes the value sent on the next loadPage call.
     */
    private int feedType = 2;

    public HotCollectedPostsLoader() {
        Dagger.INSTANCE.injectHotCollectedPostsLoader(this);
        // Must follow the injection call, since userApi is null until Dagger fills it.
        userApi.reportData(new DataReportHotStarEnterEvent());
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String token) {
        return postApi.getHotCollectedPosts(limit, token, feedType);
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }
    public int getFeedType() {
        return feedType;
    }
}
