package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Region;

import io.reactivex.Observable;

/**
 * Pages regions within one parent region.
 */
public class RegionFeedSource extends PageLoader<Region> {
    /**
     * Public and not final, so the parent region can change between page loads.
     */
    public String parentRegionId;

    public UserApi userClient;


    public RegionFeedSource(String parentRegionId) {
        // Fills userClient; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.parentRegionId = parentRegionId;
    }

    @Override
    public Observable<ContainerModelWrap<Region>> loadPage(int limit, String previous) {
        // The cursor comes before the limit in this API.
        return userClient.getRegions(parentRegionId, previous, limit);
    }
}
