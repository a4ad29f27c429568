/*
 * Declares the Retrofit calls for anchor radio, roaming music rooms, studios and group lists, and
 * each one returns an RxJava Observable. Paged lists come back as ContainerModelWrap and are
 * driven by a scrollId cursor and a limit. Single items come back as ModelWrap, and replies with
 * no payload as BaseModelWrap. POST bodies arrive as ready-built RequestBody objects, so the
 * caller decides what they contain.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.AnchorStatusInfo;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RoamCallResult;
import com.cyrenex.music.model.RoamChatConfig;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.RoomsModel;
import com.cyrenex.music.model.SelectableCategory;
import com.cyrenex.music.model.StarResult;
import com.cyrenex.music.model.TipsCustomMessage;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AnchorEndpoints {

    /**
     * Pages through anchors: pass the scrollId from the previous page as lastId, or null to leave
     * scrollId out of the query string. The limit is a primitive, so it is always sent.
     */
    @GET("/music/recommendAnchorList")
    Observable<ContainerModelWrap<Anchor>> getAnchors(@Query("scrollId") String lastId, @Query("limit") int limit);

    /**
     * Its reply holds a TipsCustomMessage.TipsMessage, the same type that exitFM parses.
     */
    @POST("/music/enterAnchorFM")
    Observable<ModelWrap<TipsCustomMessage.TipsMessage>> enterAnchor(@Body RequestBody body);


    /**
     * Sends the current anchor's id and yields a single Anchor rather than a page.
     */
    @GET("/music/recommendAnchor")
    Observable<ModelWrap<Anchor>> getNext(@Query("currentAnchorId") String currentAnchorId);

    /**
     * 露台
     */
    @GET("/music/recommendAnchorListV2")
    Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(@Query("messageId") String messageId,
                                                      @Query("scrollId") String scrollId,
                                                      @Query("limit") int limit);

    /**
     * Served under /RoamMatch, and its items parse as User, not Anchor; getConversationalUser
     * below takes the same cursor and limit pair.
     */
    @GET("/RoamMatch/recommendAnchorList")
    Observable<ContainerModelWrap<User>> getRoamOnlineAnchors(@Query("scrollId") String scrollId,
                                                     @Query("limit") int limit);

    @GET("/RoamMatch/getRecommendShareUserList")
    Observable<ContainerModelWrap<User>> getConversationalUser(@Query("scrollId") String scrollId,
                                                      @Query("limit") int limit);

    @GET("/music/getAnchorFM")
    Observable<ModelWrap<Anchor>> getAnchor(@Query("anchorId") String anchorId);


    /**
     * Listening time is reported through two routes: this one posts to /recorder/listenMusic,
     * while reportListenedTime posts to /music/addAnchorPlayRecord. Both return only the status
     * wrapper.
     */
    @POST("/recorder/listenMusic")
    Observable<BaseModelWrap> reportMusicListenedTime(@Body RequestBody body);

    /**
     * Sends neither a body nor parameters and yields a StarResult.
     */
    @POST("/RoamMatch/sayHi")
    Observable<ModelWrap<StarResult>> sayHi();

    @POST("/music/addAnchorPlayRecord")
    Observable<BaseModelWrap> reportListenedTime(@Body RequestBody body);

    /**
     * Returns the whole category list at once, with no cursor or limit.
     */
    @GET("/RoamMatch/getMusicRoomCategoryList")
    Observable<ContainerModelWrap<SelectableCategory>> getRoamTags();

    /**
     * 随机连接
     */
    @GET("/Group/randomMusicRoom")
    Observable<ModelWrap<RoomsModel>> randConnect();

    /**
     * Likes use two routes that share the StarResult reply: this one under /audioSignal and
     * starSong under /music.
     */
    @POST("/audioSignal/doLikeAudioSignal")
    Observable<ModelWrap<StarResult>> starMusicAudio(@Body RequestBody body);

    @POST("/music/doLikeMusic")
    Observable<ModelWrap<StarResult>> starSong(@Body RequestBody body);

    /**
     * setRoamSetting returns only a status, so this is the one call here that yields a
     * RoamChatConfig.
     */
    @GET("/RoamMatch/getPreferences")
    Observable<ModelWrap<RoamChatConfig>> getRoamChatConfig();

    @POST("/RoamMatch/setMusicRoomPreferences")
    Observable<BaseModelWrap> setRoamSetting(@Body RequestBody body);


    @GET("/RoamMatch/searchStudioV2")
    Observable<ContainerModelWrap<FMRoom>> searchRoamChatAnchor();

    @GET("/RoamMatch/getFMStatusList")
    Observable<ContainerModelWrap<RoamStatus>> getRoamStatus(@Query("category") int category);

    /**
     * startRoamV2, startRoam and enterRoamRoom all parse their replies as
     * RoamSongAudioCallMessage, so callers can handle the three the same way.
     */
    @POST("/RoamMatch/startMusicRoomV2")
    Observable<ModelWrap<RoamSongAudioCallMessage>> startRoamV2(@Body RequestBody body);

    @POST("/RoamMatch/startMusicRoom")
    Observable<ModelWrap<RoamSongAudioCallMessage>> startRoam(@Body RequestBody body);

    @POST("/RoamMatch/playMusicFromMusicRoom")
    Observable<ModelWrap<String>> setSongSwitch(@Body RequestBody body);

    /**
     * Posts to the same /RoamMatch/quitStudio path as exitFM. This variant keeps only the status,
     * while exitFM parses a TipsMessage from the reply.
     */
    @POST("/RoamMatch/quitStudio")
    Observable<BaseModelWrap> kickOff(@Body RequestBody body);


    @POST("/RoamMatch/enterMusicRoom")
    Observable<ModelWrap<RoamSongAudioCallMessage>> enterRoamRoom(@Body RequestBody body);

    @POST("/RoamMatch/enterStudio")
    Observable<ModelWrap<RoamMessage>> enterRoom(@Body RequestBody body);

    @POST("/RoamMatch/openStudio")
    Observable<ModelWrap<FMRoom>> startFM(@Body RequestBody body);

    /**
     * Takes a scrollId cursor like the paged calls, yet its reply is a single ModelWrap of Anchor
     * rather than a ContainerModelWrap.
     */
    @GET("/RoamMatch/getMusicList")
    Observable<ModelWrap<Anchor>> getMusicTastes(@Query("userId") String userId, @Query("category") int category, @Query("scrollId") String lastId);

    @POST("/recorder/receiveRecommendedFM")
    Observable<BaseModelWrap> reportRoamFM(@Body RequestBody body);

    @GET("/RoamMatch/getRoamingFriends")
    Observable<ContainerModelWrap<FMRoom>> getRecommendFMRooms();

    @GET("/music/recommendFMList4AudioSignalOnly")
    Observable<ContainerModelWrap<Anchor>> getAudioAnchors(@Query("scrollId") String lastId, @Query("limit") int limit);

    /**
     * 播放录音接口
     */
    @POST("/RoamMatch/playMusicV2")
    Observable<BaseModelWrap> playMusic(@Body RequestBody body);

    @POST("/RoamMatch/stopMusicV2")
    Observable<BaseModelWrap> stopMusic(@Body RequestBody body);

    /**
     * 断开链接
     */
    @POST("/RoamMatch/quitStudio")
    Observable<ModelWrap<TipsCustomMessage.TipsMessage>> exitFM(@Body RequestBody body);

    /**
     * 控制静音
     */
    @POST("/RoamMatch/setVolume")
    Observable<BaseModelWrap> setRoamMute(@Body RequestBody body);

    @POST("/RoamMatch/sendText")
    Observable<BaseModelWrap> sendText(@Body RequestBody body);

    @POST("/RoamMatch/sendAudio")
    Observable<BaseModelWrap> sendAudio(@Body RequestBody body);


    @POST("/RoamMatch/quitMusicRoom")
    Observable<BaseModelWrap> endRoamWithAudioCall();

    @GET("/RoamMatch/getMusicTacitDegree")
    Observable<ModelWrap<RoamCallResult>> getRoamResult();

    @GET("/Group/getGroupList")
    Observable<ContainerModelWrap<GroupModel>> getRoamChannels(@Query("scrollId") String scrollId, @Query("limit") int limit);
    @GET("/user/followEachOtherList")
    Observable<ContainerModelWrap<User>> getFollowedEachOtherUsers(@Query("scrollId") String scrollId, @Query("limit") int limit);
    @GET("/music/getRecentAudience")
    Observable<ContainerModelWrap<User>> getListenedMe(@Query("source") int source, @Query("scrollId") String scrollId, @Query("limit") int limit);
    @GET("/music/getMyAnchorStatus")
    Observable<ModelWrap<AnchorStatusInfo>> getMineAnchorStatus();
    /**
     * Differs from startFM only in letter case. startFM posts a body to /RoamMatch/openStudio and
     * yields an FMRoom, while this is a GET with no parameters that yields only a status.
     */
    @GET("/music/publishMusics")
    Observable<BaseModelWrap> startFm();
    /**
     * Uses the same GroupModel type as getRoamChannels but takes no cursor or limit.
     */
    @GET("/Group/getGroupList4Personal")
    Observable<ContainerModelWrap<GroupModel>> getRecommendRoamChannels();

}
