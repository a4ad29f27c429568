/*
 * Declares song and singer calls as RxJava Observables. One-song look-ups and parse answer with a
 * Song in ResponseData, and the list calls return ContainerModelWrap pages keyed by an int page.
 * delete and addSongToList return only a ResponseStatus.
 */
package com.cyrenex.music.api2;

import com.cyrenex.music.model.ChatShare;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.PopularSingers;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;

import io.reactivex.Observable;

public interface SongApi {

    Observable<ResponseData<Song>> getSongDetail(String songId);

    Observable<ContainerModelWrap<SongFeed>> getSongs(
            String filterType,
            int page,
            String userId);

    Observable<ResponseStatus> delete(String songId);

    Observable<ResponseStatus> addSongToList(
            String popId,
            String itemId,
            int itemType);

    Observable<ResponseData<Song>> parse(String url);

    Observable<ResponseData<PopularSingers>> getSongTypes();

    Observable<ResponseData<Song>> getSongVersion(
            String id,
            String genre);

    /**
     * Answers with a ChatShare payload, not a Song, and takes the singer name alongside the song
     * id.
     */
    Observable<ResponseData<ChatShare>> getSongLyric(String songId, String singerName);

    Observable<ContainerModelWrap<Singer>> searchSinger(String name, int page, String genre);
}
