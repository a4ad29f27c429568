package com.cyrenex.music.feed;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.Observable;

/**
 * Pages song search results for one keyword fixed at construction.
 */
public class SongSearchFeedSource extends PageLoader<Song> {

    private String keyword;

    public SongApi songClients;

    public SongSearchFeedSource(String keyword) {
        this.keyword = keyword;
        // Fills songClients; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<Song>> loadPage(int page, String previous) {
        // The page number comes before the cursor in this API.
        return songClients.getSongsCollected(keyword, page, previous);
    }
}
