package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Region;

import io.reactivex.Observable;

/**
 * Pages regions within one country code.
 */
public class RegionFeedSource extends PageLoader<Region> {
    /**
     * Public and not final, so the country can change between page loads.
     */
    public String countryCode;

    public UserApi userClient;


    public RegionFeedSource(String countryCode) {
        // Fills userClient; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
        this.countryCode = countryCode;
    }

    @Override
    public Observable<ContainerModelWrap<Region>> loadPage(int page, String previous) {
        // The cursor comes before the page number in this API.
        return userClient.getRegions(countryCode, previous, page);
    }
}
