package com.cyrenex.music.feed;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * Pages recommended anchors for a message id.
 */
public class RecommendAnchorsFeedSource extends PageLoader<Anchor> {
    /**
     * Public and not final, so callers can change the message id between pages.
     */
    public String messageId;

    protected RoamApi anchorClients;

    public RecommendAnchorsFeedSource(String messageId) {
        // Fills anchorClients; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.messageId = messageId;
    }

    @Override
    public Observable<ContainerModelWrap<Anchor>> loadPage(int limit, String previous) {
        // The cursor comes before the limit in this API.
        return anchorClients.getRecommendAnchors(messageId, previous, limit);
    }
}
