/*
 * Declares Retrofit calls for personal channels and groups: listing and discovering groups,
 * reading and sending messages, membership, and the group's song. Routes under /channel parse
 * their messages as ChannelMessage, while group routes under /Group parse them as ChatMessage.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Channel;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.GroupDetailModel;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.GroupUserListItem;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChannelEndpoints {


    @GET("/channel/getChannelList")
    Observable<ContainerModelWrap<Channel>> getChannels(@Query("limit") int limit, @Query("scrollId") String scrollId);


    /**
     * category is an int and goes out on every call, unlike the cursor, which is dropped when
     * null.
     */
    @GET("/Group/getDiscoverList")
    Observable<ContainerModelWrap<GroupModel>> getMoreGroups(@Query("category") int category, @Query("limit") int limit, @Query("scrollId") String scrollId);

    /**
     * The cursor goes out as beforeScrollId, not scrollId, unlike every other list in this
     * interface.
     */
    @GET("/Group/getChannelMessageList")
    Observable<ContainerModelWrap<ChatMessage>> getGroupMessages(@Query("channelId") String id, @Query("limit") int limit, @Query("beforeScrollId") String lastId);


    /**
     * Reads the /channel messages of the given userId, parsed as ChannelMessage rather than the
     * ChatMessage used by groups.
     */
    @GET("/channel/getChannelMessage")
    Observable<ContainerModelWrap<ChannelMessage>> getUserChannelMessages(@Query("userId") String id, @Query("limit") int limit, @Query("scrollId") String lastId);


    /**
     * 删除自己推送的消息
     */
    @POST("/channel/removeChannelMessage")
    Observable<BaseModelWrap> removeMessage(@Body RequestBody body);

    /**
     * 给自己频道推送消息
     */
    @POST("/channel/sendChannelMessage")
    Observable<ModelWrap<ChannelMessage>> sendMessage(@Body RequestBody body);

    /**
     * 给群组发送消息
     */
    @POST("/Group/sendChannelMessage")
    Observable<ModelWrap<ChatMessage>> sendGroupMessage(@Body RequestBody body);

    /**
     * Complaints post under /feedback rather than /channel.
     */
    @POST("/feedback/complainChannel")
    Observable<BaseModelWrap> reportMessage(@Body RequestBody body);

    /**
     * Shares /recorder/reportData with AudioEndpoints.playAudio.
     */
    @POST("/recorder/reportData")
    Observable<BaseModelWrap> playedAudioMessage(@Body RequestBody body);


    /**
     * 看看
     */
    @GET("/Group/getDiscoverChannelV2")
    Observable<ContainerModelWrap<GroupUserListItem>> getDiscoverGroups();



    /**
     * Pages the members of groupId as User items.
     */
    @GET("/Group/getGroupMembers")
    Observable<ContainerModelWrap<User>> getGroupUsers(@Query("groupId") String groupId, @Query("limit") int limit, @Query("scrollId") String scrollId);

    @POST("/Group/quitChannel")
    Observable<BaseModelWrap> exitGroup(@Body RequestBody body);

    /**
     * Returns the group's GroupDetailModel, whereas exitGroup and subscribeGroup return only a
     * status.
     */
    @POST("/Group/enterGroup")
    Observable<ModelWrap<GroupDetailModel>> enterGroup(@Body RequestBody body);

    @POST("/Group/subscribe")
    Observable<BaseModelWrap> subscribeGroup(@Body RequestBody body);


    /**
     * Yields one Song for the group, not a page.
     */
    @GET("/Group/getGroupMusic")
    Observable<ModelWrap<Song>> getGroupSong(@Query("groupId") String groupId);
}
