package com.cyrenex.music.feed;

import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.Observable;

/**
 * Pages the songs collected by one user fixed at construction.
 */
public class CollectedSongsFeedSource extends PageLoader<Song> {

    private String userId;

    public SongApi songClients;

    public CollectedSongsFeedSource(String userId) {
        this.userId = userId;
        // Fills songClients; paging before injection would throw on a null client.
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<Song>> loadPage(int limit, String previous) {
        // The limit comes before the cursor in this API.
        return songClients.getSongsCollected(userId, limit, previous);
    }
}
