/*
 * Declares the song and singer HTTP calls as a Retrofit interface, with each method returning an
 * RxJava Observable of a response wrapper that sends nothing until subscribed. The POST calls take
 * a caller-built okhttp RequestBody, so the caller picks the body format. The GET lists other than
 * getPopularSingers page with a limit and a scrollId cursor.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PopularSingers;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.StarPostResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SongEndpoints {
    @GET("/singer/getRecommendedList")
    Observable<ModelWrap<PopularSingers>> getPopularSingers();

    @GET("/singer/search")
    Observable<ContainerModelWrap<Singer>> searchSinger(@Query("content") String content, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * parse and reparse take the same kind of body and both decode a Song; they differ only in the
     * server path they post to.
     */
    @POST("/music/getMusicByUrl")
    Observable<ModelWrap<Song>> parse(@Body RequestBody requestBody);

    @POST("/music/refreshMusicByUrl")
    Observable<ModelWrap<Song>> reparse(@Body RequestBody requestBody);

    @POST("/music/broadcastMusic")
    Observable<BaseModelWrap> broadcastSongs(@Body RequestBody requestBody);

    @GET("/music/getBroadcastMusicListByUserId")
    Observable<ContainerModelWrap<Song>> getBroadcastingSongs(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * Shares its path with getSongsCollected, but sends no category parameter and decodes the
     * items as SongFeed rather than Song.
     */
    @GET("/music/getMusicListByUserId")
    Observable<ContainerModelWrap<SongFeed>> getSongs(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/music/addMusic")
    Observable<ModelWrap<Song>> add(@Body RequestBody requestBody);

    @POST("/music/deleteMusicByUrl")
    Observable<BaseModelWrap> delete(@Body RequestBody requestBody);

    @POST("/music/switchStarMusic")
    Observable<ModelWrap<StarPostResult>> toggleCollect(@Body RequestBody requestBody);

    /**
     * Same path as getSongs with an extra integer category query parameter, so the one list
     * endpoint is decoded into a different element type by each call.
     */
    @GET("/music/getMusicListByUserId")
    Observable<ContainerModelWrap<Song>> getSongsCollected(@Query("userId") String userId, @Query("limit") int limit, @Query("scrollId") String scrollId, @Query("category") int category);

    @POST("/feedback/complainMusic")
    Observable<BaseModelWrap> report(@Body RequestBody requestBody);

}
