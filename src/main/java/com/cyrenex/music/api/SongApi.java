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
     * lastId is a String and brandId an int here, the reverse of several post calls.
     */
    Observable<ContainerModelWrap<SongFeed>> getSongs(String lastId, int brandId, String repeat);


    Observable<ModelWrap<PopularSingers>> getPopularSingers2();

    Observable<ModelWrap<Song>> getSong(String id);

    Observable<ContainerModelWrap<Song>> searchSongs(String id, int lastId, String key);

    Observable<ModelWrap<Song>> getSongDetail(String songId, String position);

    Observable<ModelWrap<Song>> parse(String url);

    Observable<ModelWrap<StarPostResult>> starSong(String id, String sessionId);

    /**
     * page is an int while pageSize is a String.
     */
    Observable<ContainerModelWrap<Singer>> searchSinger(String name, int page, String pageSize);

    Observable<BaseModelWrap> delete(String id);

    /**
     * sessionId is an int here but a String in starSong.
     */
    Observable<BaseModelWrap> addSong(String id, String singer, int sessionId);
}
