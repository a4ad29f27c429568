/*
 * Client for channel and group calls, with no fields of its own beyond the inherited service.
 * Reads pass paging arguments (a limit plus a scroll id) straight to ChannelEndpoints. Writes
 * build a small org.json object and convert it with the inherited jsonRequestBody before calling
 * the matching endpoint. The three one-to-one sends share sendMessage and differ only in a
 * category number and the key that carries the content. The two group sends share sendGroupMessage
 * and differ only in their content key. reportAudioPlayed starts its own request and handles its
 * own errors.
 */
package com.cyrenex.music.client;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api.ChannelApi;
import com.cyrenex.music.endpoints.ChannelEndpoints;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.Channel;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.DataReportChannelAudioPlayedEvent;
import com.cyrenex.music.model.GroupDetailModel;
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.ChatMessage;
import com.cyrenex.music.model.GroupUserListItem;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method hands a request to this.service and returns the result with subscribeOn(Schedulers.io())
 * applied. The call runs only when the caller subscribes. reportAudioPlayed is the exception: it
 * subscribes itself and returns nothing.
 */
public class ChannelServiceImpl extends BaseApiService<ChannelEndpoints> implements ChannelApi {
    /**
     * The endpoint is named getUserChannelMessages, but it receives channelId, limit and scrollId
     * in the same order as this signature.
     */
    @Override
    public Observable<ContainerModelWrap<ChannelMessage>> getChannelMessages(String channelId, int limit, String scrollId) {
        return this.service.getUserChannelMessages(channelId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Pages the channel list with a limit and a scroll id, both passed through unchanged.
     */
    @Override
    public Observable<ContainerModelWrap<Channel>> getChannels(int limit, String scrollId) {
        return this.service.getChannels(limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * The group id goes under the key "channelId", the same key used by sendGroupImageMessage and
     * quitGroup, while enterGroup and subscribeGroup send it as "groupId"; keep each method's key
     * as written.
     */
    @Override
    public Observable<ModelWrap<ChatMessage>> sendGroupTextMessage(String groupId, String text) {
        JSONObject jSONObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // set. Passing null to put removes the key, so a null groupId or text simply leaves that
        // field out.
        try {
            jSONObject.put("channelId", groupId);
            jSONObject.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendGroupMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * beforeScrollId fills the endpoint's scroll slot, between limit and nothing else, so the
     * order is groupId, limit, beforeScrollId as received.
     */
    @Override
    public Observable<ContainerModelWrap<ChatMessage>> getGroupMessages(String groupId, int limit, String beforeScrollId) {
        return this.service.getGroupMessages(groupId, limit, beforeScrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Category 1 pairs with "text" here, 2 with "imageKey" in sendImageMessage and 3 with
     * "audioKey" in sendAudioMessage, all to the same sendMessage endpoint, so a category and its
     * content key must change together.
     */
    @Override
    public Observable<ModelWrap<ChannelMessage>> sendTextMessage(String text) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", 1);
            jSONObject.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Audio variant of sendTextMessage: category 3 and the caller's audioKey, nothing else in the
     * body.
     */
    @Override
    public Observable<ModelWrap<ChannelMessage>> sendAudioMessage(String audioKey) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", 3);
            jSONObject.put("audioKey", audioKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * category is forwarded unchanged as the first argument, ahead of limit and scrollId.
     */
    @Override
    public Observable<ContainerModelWrap<GroupModel>> getMoreGroups(int category, int limit, String scrollId) {
        return this.service.getMoreGroups(category, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Takes no arguments, and its result holds GroupUserListItem entries rather than the
     * GroupModel entries getMoreGroups returns.
     */
    @Override
    public Observable<ContainerModelWrap<GroupUserListItem>> getDiscoverGroups() {
        return this.service.getDiscoverGroups().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getGroupUsers(String groupId, String scrollId, int limit) {
        // Argument order differs from this signature: scrollId goes third and limit second.
        return this.service.getGroupUsers(groupId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    /**
     * Single-field read keyed by groupId, with the id passed as a direct argument rather than in a
     * body.
     */
    @Override
    public Observable<ModelWrap<Song>> getGroupSong(String groupId) {
        return this.service.getGroupSong(groupId).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the paging reads, the group id travels in a JSON body under "groupId", and the reply
     * carries a GroupDetailModel.
     */
    @Override
    public Observable<ModelWrap<GroupDetailModel>> enterGroup(String groupId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.enterGroup(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Image variant of sendTextMessage: category 2 with imageKey.
     */
    @Override
    public Observable<ModelWrap<ChannelMessage>> sendImageMessage(String imageKey) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", 2);
            jSONObject.put("imageKey", imageKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * The boolean becomes a number: subscribe=true sends "status":1 and false sends "status":0,
     * next to "groupId".
     */
    @Override
    public Observable<BaseModelWrap> subscribeGroup(String groupId, boolean subscribe) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("groupId", groupId);
            jSONObject.put("status", subscribe ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.subscribeGroup(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Calls the endpoint named exitGroup and sends the id as "channelId", not "groupId".
     */
    @Override
    public Observable<BaseModelWrap> quitGroup(String groupId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("channelId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.exitGroup(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<ChatMessage>> sendGroupImageMessage(String groupId, String imageKey) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("channelId", groupId);
            // Same endpoint as sendGroupTextMessage, but it sends imageKey instead of text.
            jSONObject.put("imageKey", imageKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendGroupMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * type is forwarded as the int received; no mapping or range check happens here.
     */
    @Override
    public Observable<BaseModelWrap> reportMessage(String userId, String messageId, int type) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Sent to reportMessage. The first argument is userId, the second is messageId, and
            // type is the report type.
            jSONObject.put("messageId", messageId);
            jSONObject.put("userId", userId);
            jSONObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.reportMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * The body holds only messageId; the result is the plain BaseModelWrap with no typed payload.
     */
    @Override
    public Observable<BaseModelWrap> removeMessage(String messageId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("messageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.removeMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Fire-and-forget report: it builds the body, starts the request itself and returns before any
     * reply arrives.
     */
    @Override // com.cyrenex.music.api.ChannelApi
    public void reportAudioPlayed(String messageId) {
        DataReport dataReportChannelAudioPlayedEvent = new DataReportChannelAudioPlayedEvent(messageId);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("dataType", 102);
            // put receives the event as a String, so "data" is sent as escaped JSON text inside
            // the outer object, not as a nested object.
            jSONObject.put("data", dataReportChannelAudioPlayedEvent.toJsonString());
            jSONObject.put("desc", dataReportChannelAudioPlayedEvent.desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success is ignored through the empty consumer. Errors go to the logger under the tag
        // "DataReport"; without an error consumer, RxJava would pass a failure to its global error
        // handler. The returned Disposable is dropped, so the request cannot be cancelled from
        // here.
        this.service.playedAudioMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                Logger.errorWithCause("DataReport", "", th);
            }
        });
    }
}
