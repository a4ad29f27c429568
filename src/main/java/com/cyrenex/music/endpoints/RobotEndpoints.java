/*
 * Declares Retrofit calls for a chat bot: history, tags, chat operations, interaction records and
 * settings, each returned as an RxJava Observable. Histories page with a beforeScrollId cursor.
 * Several routes are bound twice, under different method names, HTTP verbs or reply types.
 */
package com.cyrenex.music.endpoints;

import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotSetting;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RobotEndpoints {

    @GET("/chatBot/getChatHistoryList")
    Observable<ContainerModelWrap<RobotMessage>> getHistoryMessage(@Query("beforeScrollId") String msgId, @Query("limit") int limit);

    @GET("/chatBot/getTags")
    Observable<ContainerModelWrap<RobotFriendTag>> getFriendTags();


    /**
     * action and actionMessage post to the same path and parse the same reply.
     */
    @POST("/chatBot/chatOperation")
    Observable<ContainerModelWrap<RobotMessage>> action(@Body RequestBody body);

    @POST("/chatBot/chatOperation")
    Observable<ContainerModelWrap<RobotMessage>> actionMessage(@Body RequestBody body);


    @GET("/chatBot/getInteractionRecordList")
    Observable<ContainerModelWrap<BaseRobotMessage>> getMessagesRecord(@Query("beforeScrollId") String msgId, @Query("limit") int limit);

    /**
     * delete and deleteRecord share this path; delete parses a BaseModelWrap, while deleteRecord
     * parses a ResponseStatus.
     */
    @POST("/chatBot/removeInteractionRecord")
    Observable<BaseModelWrap> delete(@Body RequestBody body);

    @POST("/chatBot/removeInteractionRecord")
    Observable<ResponseStatus> deleteRecord(@Body RequestBody body);

    /**
     * The same /chatBot/setting path is read with GET and written with POST.
     */
    @GET("/chatBot/setting")
    Observable<ModelWrap<RobotSetting>> getRobotSetting();

    @POST("/chatBot/setting")
    Observable<BaseModelWrap> setRobotSetting(@Body RequestBody body);
}
