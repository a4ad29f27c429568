package com.cyrenex.music.feed;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.SongFeed;

import io.reactivex.Observable;

/**
 * Pages songs matching one keyword fixed at construction.
 */
public class SongFeedSource extends PageLoader<SongFeed> {
    private String keyword;

    public SongApi songClients;

    public SongFeedSource(String keyword) {
        this.keyword = keyword;
        // Runs after the keyword is set; fills songClients before any paging.
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<SongFeed>> loadPage(int page, String previous) {
        // This API takes the page number before the cursor.
        return songClients.getSongs(keyword, page, previous);
    }
}
