package com.cyrenex.music.api;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.AudioEndpoints;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Other users' audio signals recorded over one song list, decoded as songs. One page from the
 * start.
 */
public class SongAudiosRepository extends BaseApiService<AudioEndpoints> {
    private static final int PAGE_SIZE = 20;

    public Observable<ContainerModelWrap<Song>> getSongAudios(String userId, String listId) {
        return service.getSongAudio(userId, PAGE_SIZE, null, listId).subscribeOn(Schedulers.io());
    }
}
