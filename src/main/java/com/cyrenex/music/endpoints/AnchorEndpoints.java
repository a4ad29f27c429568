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

import io.reactivex.k;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for anchor, FM and roaming calls. Every path starts with "/", so Retrofit
 * resolves it against the host root of the base URL and drops any path part of that URL.
 */
public interface AnchorEndpoints {

    /**
     * Paged by cursor: scrollId comes from the previous page. Retrofit leaves out a null query
     * value, so passing null asks for the first page.
     */
    @GET("/music/recommendAnchorList")
    k<ContainerModelWrap<Anchor>> getAnchors(@Query("scrollId") String lastId, @Query("limit") int limit);

    @POST("/music/enterAnchorFM")
    k<ModelWrap<TipsCustomMessage.TipsMessage>> enterAnchor(@Body RequestBody body);


    @GET("/music/recommendAnchor")
    k<ModelWrap<Anchor>> getNext(@Query("currentAnchorId") String currentAnchorId);

    /**
     * 露台
     */
    @GET("/music/recommendAnchorListV2")
    k<ContainerModelWrap<Anchor>> getRecommendAnchors(@Query("messageId") String messageId,
                                                      @Query("scrollId") String scrollId,
                                                      @Query("limit") int limit);

    @GET("/RoamMatch/recommendAnchorList")
    k<ContainerModelWrap<User>> getRoamOnlineAnchors(@Query("scrollId") String scrollId,
                                                     @Query("limit") int limit);

    @GET("/RoamMatch/getRecommendShareUserList")
    k<ContainerModelWrap<User>> getConversationalUser(@Query("scrollId") String scrollId,
                                                      @Query("limit") int limit);

    @GET("/music/getAnchorFM")
    k<ModelWrap<Anchor>> getAnchor(@Query("anchorId") String anchorId);


    /**
     * Goes to /recorder/listenMusic, not to /music/addAnchorPlayRecord like reportListenedTime, so
     * the two reports are not interchangeable.
     */
    @POST("/recorder/listenMusic")
    k<BaseModelWrap> reportMusicListenedTime(@Body RequestBody body);

    @POST("/RoamMatch/sayHi")
    k<ModelWrap<StarResult>> sayHi();

    @POST("/music/addAnchorPlayRecord")
    k<BaseModelWrap> reportListenedTime(@Body RequestBody body);

    @GET("/RoamMatch/getMusicRoomCategoryList")
    k<ContainerModelWrap<SelectableCategory>> getRoamTags();

    /**
     * 随机连接
     */
    @GET("/Group/randomMusicRoom")
    k<ModelWrap<RoomsModel>> randConnect();

    @POST("/audioSignal/doLikeAudioSignal")
    k<ModelWrap<StarResult>> starMusicAudio(@Body RequestBody body);

    @POST("/music/doLikeMusic")
    k<ModelWrap<StarResult>> starSong(@Body RequestBody body);

    @GET("/RoamMatch/getPreferences")
    k<ModelWrap<RoamChatConfig>> getRoamChatConfig();

    @POST("/RoamMatch/setMusicRoomPreferences")
    k<BaseModelWrap> setRoamSetting(@Body RequestBody body);


    @GET("/RoamMatch/searchStudioV2")
    k<ContainerModelWrap<FMRoom>> searchRoamChatAnchor();

    @GET("/RoamMatch/getFMStatusList")
    k<ContainerModelWrap<RoamStatus>> getRoamStatus(@Query("category") int category);

    /**
     * Decodes the same message type as startRoam below; only the path picks which server version
     * handles the call.
     */
    @POST("/RoamMatch/startMusicRoomV2")
    k<ModelWrap<RoamSongAudioCallMessage>> startRoamV2(@Body RequestBody body);

    @POST("/RoamMatch/startMusicRoom")
    k<ModelWrap<RoamSongAudioCallMessage>> startRoam(@Body RequestBody body);

    @POST("/RoamMatch/playMusicFromMusicRoom")
    k<ModelWrap<String>> setSongSwitch(@Body RequestBody body);

    /**
     * Same path as exitFM below. This variant ignores any payload, while exitFM decodes a tips
     * message, so a path change must move both.
     */
    @POST("/RoamMatch/quitStudio")
    k<BaseModelWrap> kickOff(@Body RequestBody body);


    @POST("/RoamMatch/enterMusicRoom")
    k<ModelWrap<RoamSongAudioCallMessage>> enterRoamRoom(@Body RequestBody body);

    @POST("/RoamMatch/enterStudio")
    k<ModelWrap<RoamMessage>> enterRoom(@Body RequestBody body);

    @POST("/RoamMatch/openStudio")
    k<ModelWrap<FMRoom>> startFM(@Body RequestBody body);

    /**
     * Returns one Anchor, not a list, even though it takes a scrollId cursor.
     */
    @GET("/RoamMatch/getMusicList")
    k<ModelWrap<Anchor>> getMusicTastes(@Query("userId") String userId, @Query("category") int category, @Query("scrollId") String lastId);

    @POST("/recorder/receiveRecommendedFM")
    k<BaseModelWrap> reportRoamFM(@Body RequestBody body);

    @GET("/RoamMatch/getRoamingFriends")
    k<ContainerModelWrap<FMRoom>> getRecommendFMRooms();

    @GET("/music/recommendFMList4AudioSignalOnly")
    k<ContainerModelWrap<Anchor>> getAudioAnchors(@Query("scrollId") String lastId, @Query("limit") int limit);

    /**
     * 播放录音接口
     */
    @POST("/RoamMatch/playMusicV2")
    k<BaseModelWrap> playMusic(@Body RequestBody body);

    @POST("/RoamMatch/stopMusicV2")
    k<BaseModelWrap> stopMusic(@Body RequestBody body);

    /**
     * 断开链接
     */
    @POST("/RoamMatch/quitStudio")
    k<ModelWrap<TipsCustomMessage.TipsMessage>> exitFM(@Body RequestBody body);

    /**
     * 控制静音
     */
    @POST("/RoamMatch/setVolume")
    k<BaseModelWrap> setRoamMute(@Body RequestBody body);

    @POST("/RoamMatch/sendText")
    k<BaseModelWrap> sendText(@Body RequestBody body);

    @POST("/RoamMatch/sendAudio")
    k<BaseModelWrap> sendAudio(@Body RequestBody body);


    /**
     * Takes no body, so no room id is sent with this call.
     */
    @POST("/RoamMatch/quitMusicRoom")
    k<BaseModelWrap> endRoamWithAudioCall();

    @GET("/RoamMatch/getMusicTacitDegree")
    k<ModelWrap<RoamCallResult>> getRoamResult();

    @GET("/Group/getGroupList")
    k<ContainerModelWrap<GroupModel>> getRoamChannels(@Query("scrollId") String scrollId, @Query("limit") int limit);
    @GET("/user/followEachOtherList")
    k<ContainerModelWrap<User>> getFollowedEachOtherUsers(@Query("scrollId") String scrollId, @Query("limit") int limit);
    @GET("/music/getRecentAudience")
    k<ContainerModelWrap<User>> getListenedMe(@Query("source") int source, @Query("scrollId") String scrollId, @Query("limit") int limit);
    @GET("/music/getMyAnchorStatus")
    k<ModelWrap<AnchorStatusInfo>> getMineAnchorStatus();
    /**
     * A different call from startFM: the names differ only in case, and this one is a GET with no
     * parameters.
     */
    @GET("/music/publishMusics")
    k<BaseModelWrap> startFm();
    /**
     * Unlike getRoamChannels, this list takes no cursor or limit, so it is not paged.
     */
    @GET("/Group/getGroupList4Personal")
    k<ContainerModelWrap<GroupModel>> getRecommendRoamChannels();

}
