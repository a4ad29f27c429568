/*
 * Pages through the songs one user is broadcasting, for the user id fixed at construction, by
 * handing that id with fetch's count and cursor to the song endpoint.
 */
package com.cyrenex.music.source;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.SongEndpoints;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The songs one user is broadcasting.
 */
public class UserSongSource extends BaseApiService<SongEndpoints> implements PostSource<Song> {
    private final String userId;

    public UserSongSource(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<ContainerModelWrap<Song>> fetch(int count, String scrollId) {
        // Subscribed on the io scheduler, so the request runs off the caller's thread.
        return service.getBroadcastingSongs(userId, count, scrollId).subscribeOn(Schedulers.io());
    }
}
