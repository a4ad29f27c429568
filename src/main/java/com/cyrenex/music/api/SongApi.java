package com.cyrenex.music.api;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PopularSingers;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.StarPostResult;

import io.reactivex.Observable;

public interface SongApi {

    /**
     * userId is a String and limit an int here, the reverse of several post calls.
     */
    Observable<ContainerModelWrap<SongFeed>> getSongs(String userId, int limit, String scrollId);


    Observable<ModelWrap<PopularSingers>> getPopularSingers();

    Observable<ModelWrap<Song>> reparse(String url);

    Observable<ContainerModelWrap<Song>> getSongsCollected(String userId, int limit, String scrollId);

    Observable<ModelWrap<Song>> addSong(String url, String desc);

    Observable<ModelWrap<Song>> parse(String url);

    Observable<ModelWrap<StarPostResult>> starSong(String userId, String musicId);

    /**
     * limit is an int while scrollId is a String.
     */
    Observable<ContainerModelWrap<Singer>> searchSinger(String content, int limit, String scrollId);

    Observable<BaseModelWrap> delete(String url);

    /**
     * Complains about a song; type is the complaint type.
     */
    Observable<BaseModelWrap> report(String userId, String musicId, int type);
}
