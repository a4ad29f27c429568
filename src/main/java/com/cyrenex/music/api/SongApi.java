package com.cyrenex.music.api;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PopularSingers;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.StarPostResult;

import io.reactivex.k;

public interface SongApi {

    /**
     * lastId is a String and brandId an int here, the reverse of several post calls.
     */
    k<ContainerModelWrap<SongFeed>> getSongs(String lastId, int brandId, String repeat);


    k<ModelWrap<PopularSingers>> getPopularSingers2();

    k<ModelWrap<Song>> getSong(String id);

    k<ContainerModelWrap<Song>> searchSongs(String id, int lastId, String key);

    k<ModelWrap<Song>> getSongDetail(String songId, String position);

    k<ModelWrap<Song>> parse(String url);

    k<ModelWrap<StarPostResult>> starSong(String id, String sessionId);

    /**
     * page is an int while pageSize is a String.
     */
    k<ContainerModelWrap<Singer>> searchSinger(String name, int page, String pageSize);

    k<BaseModelWrap> delete(String id);

    /**
     * sessionId is an int here but a String in starSong.
     */
    k<BaseModelWrap> addSong(String id, String singer, int sessionId);
}
