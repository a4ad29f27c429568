package com.cyrenex.music.api2;

import com.cyrenex.music.model.ChatShare;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.SingerRecommendation;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;

import io.reactivex.k;

/**
 * Songs are fetched by id, by filter and page, or by parsing a url. Each single-song call returns
 * a Song wrapper.
 */
public interface SongApi {

    k<ResponseData<Song>> getSongDetail(String songId);

    k<ContainerResponse<SongFeed>> getSongs(
            String filterType,
            int page,
            String userId);

    k<ResponseStatus> delete(String songId);

    /**
     * The list id comes first, then the item and its integer type.
     */
    k<ResponseStatus> addSongToList(
            String popId,
            String itemId,
            int itemType);

    k<ResponseData<Song>> parse(String url);

    k<ResponseData<SingerRecommendation>> getSongTypes();

    k<ResponseData<Song>> getSongVersion(
            String id,
            String genre);

    k<ResponseData<ChatShare>> getSongLyric(String songId, String singerName);

    /**
     * Pages singer search results by number, filtered by genre.
     */
    k<ContainerResponse<Singer>> searchSinger(String name, int page, String genre);
}
