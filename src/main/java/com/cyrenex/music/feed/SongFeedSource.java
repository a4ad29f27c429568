package com.cyrenex.music.feed;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.SongFeed;

import io.reactivex.Observable;

/**
 * Pages the songs of one user fixed at construction.
 */
public class SongFeedSource extends PageLoader<SongFeed> {
    private String userId;

    public SongApi songClients;

    public SongFeedSource(String userId) {
        this.userId = userId;
        // Runs after the user id is set; fills songClients before any paging.
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<SongFeed>> loadPage(int limit, String previous) {
        // This API takes the limit before the cursor.
        return songClients.getSongs(userId, limit, previous);
    }
}
