/*
 * Declares Retrofit calls for recorded audio signals: upload, removal, per-user lists, counts,
 * receiver lists and play-list feeds, each returned as an RxJava Observable. Lists are paged by a
 * limit plus a scrollId cursor, and Retrofit leaves out any String query value that is null.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AudioEndpoints {


    /**
     * Posts to /recorder/reportData, the same path that ChannelEndpoints.playedAudioMessage uses.
     */
    @POST("/recorder/reportData")
    Observable<BaseModelWrap> playAudio(@Body RequestBody body);


    @POST("/audioSignal/addAudioSignal")
    Observable<BaseModelWrap> sendRecordMusic(@Body RequestBody body);

    @POST("/audioSignal/removeAudioSignal")
    Observable<BaseModelWrap> delAudio(@Body RequestBody body);

    /**
     * @param id 获取录音，需要传递用户id
     */
    @GET("/audioSignal/getAudioSignalList")
    Observable<ContainerModelWrap<Audio>> getAudios(@Query("userId") String id, @Query("limit") int limit, @Query("scrollId") String scrollId, @Query("requestParam") String take);

    /**
     * Takes the same four values as getAudios, including take sent as requestParam, but reads the
     * list of others and parses its items as Song.
     */
    @GET("/audioSignal/getAudioSignalListOfOthers")
    Observable<ContainerModelWrap<Song>> getSongAudio(@Query("userId") String id, @Query("limit") int limit, @Query("scrollId") String scrollId,@Query("requestParam") String take);

    /**
     * Returns a paged list of AudioCountInfo, whereas getMineIndexRecordCount returns a single one
     * selected by type.
     */
    @GET("/audioSignal/getAudioSignalSummary")
    Observable<ContainerModelWrap<AudioCountInfo>> getAudioStatics(@Query("userId") String id, @Query("limit") int limit, @Query("scrollId") String scrollId);


    @GET("/audioSignal/getAudioSignalReceiverList")
    Observable<ContainerModelWrap<User>> getAudioReceivers(@Query("limit") int limit, @Query("scrollId") String scrollId, @Query("key") String key);


    /**
     * feedType is always sent; feedParentId, feedId and scrollId are left out when null.
     */
    @GET("/music/getPlayList")
    Observable<ContainerModelWrap<AudioFeed>> getAudioFeeds(@Query("feedType") int feedType, @Query("feedParentId") String feedParentId, @Query("feedId") String feedId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @GET("/audioSignal/getAudioSignalStats")
    Observable<ModelWrap<AudioCountInfo>> getMineIndexRecordCount(@Query("type") int type);

}
