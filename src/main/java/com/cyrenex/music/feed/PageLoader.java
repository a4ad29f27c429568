/*
 * Base for the feed loaders. Subclasses supply loadPage; loadPrevious returns null unless it is
 * overridden, so callers must check for null.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

public abstract class PageLoader<FeedItem> {

    public abstract Observable<ContainerModelWrap<FeedItem>> loadPage(int limit, String token);

    public Observable<ContainerModelWrap<FeedItem>> loadPrevious(int limit, String token) {
        return null;
    }
}
