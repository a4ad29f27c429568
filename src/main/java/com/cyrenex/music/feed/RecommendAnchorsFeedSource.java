package com.cyrenex.music.feed;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

/**
 * Pages recommended anchors filtered by a region code.
 */
public class RecommendAnchorsFeedSource extends PageLoader<Anchor> {
    /**
     * Public and not final, so callers can change the region between pages.
     */
    public String regionCode;

    protected RoamApi anchorClients;

    public RecommendAnchorsFeedSource(String regionCode) {
        // Fills anchorClients; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.regionCode = regionCode;
    }

    @Override
    public Observable<ContainerModelWrap<Anchor>> loadPage(int page, String previous) {
        // The cursor comes before the page number in this API.
        return anchorClients.getRecommendAnchors(regionCode, previous, page);
    }
}
