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
 * applied. The call runs only when the caller subscribes. leaveChannel is the exception: it
 * subscribes itself and returns nothing.
 */
public class ChannelServiceImpl extends BaseApiService<ChannelEndpoints> implements ChannelApi {
    @Override
    public Observable<ContainerModelWrap<ChannelMessage>> getChannelMessages(String str, int i, String str2) {
        return this.service.getUserChannelMessages(str, i, str2).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Channel>> getChannels(int i, String str) {
        return this.service.getChannels(i, str).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<ChatMessage>> getGroupMessage(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // set. Passing null to put removes the key, so a null str or str2 simply leaves that field
        // out.
        try {
            jSONObject.put("channelId", str);
            jSONObject.put("text", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts a new group message built from channelId and text, and returns the created
        // message.
        return this.service.sendGroupMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<ChatMessage>> getGroupMessages(String str, int i, String str2) {
        return this.service.getGroupMessages(str, i, str2).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<ChannelMessage>> getChannelMessage(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            // sendMessage is shared by three methods, and only the category tells them apart: 1
            // carries "text", 2 carries "imageKey" and 3 carries "audioKey". Keep each code paired
            // with its key.
            jSONObject.put("category", 1);
            jSONObject.put("text", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<ChannelMessage>> getChannelMessageDetail(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", 3);
            jSONObject.put("audioKey", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<GroupModel>> getMoreGroups(int i, int i2, String str) {
        return this.service.getMoreGroups(i, i2, str).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<GroupUserListItem>> getGroupMembers() {
        // Takes no arguments and forwards to getDiscoverGroups.
        return this.service.getDiscoverGroups().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getGroupUsers2(String str, String str2, int i) {
        // Argument order differs from this method's signature: str2 goes third and i second.
        return this.service.getGroupUsers(str, i, str2).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Song>> getGroupSong(String str) {
        return this.service.getGroupSong(str).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<GroupDetailModel>> getGroupDetail(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("groupId", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.enterGroup(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<ChannelMessage>> getLatestChannelMessage(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", 2);
            jSONObject.put("imageKey", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> setGroupMuted(String str, boolean z) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("groupId", str);
            // The server expects the flag as the integer 1 or 0, not as a JSON boolean.
            jSONObject.put("status", z ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.subscribeGroup(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> quitGroup(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            // This body uses the key "channelId", while the other group calls here use "groupId".
            jSONObject.put("channelId", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.exitGroup(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<ChatMessage>> findGroupMessage(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("channelId", str);
            // Same endpoint as getGroupMessage, but it sends imageKey instead of text.
            jSONObject.put("imageKey", str2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.sendGroupMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> joinGroup(String str, String str2, int i) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Sent to reportMessage. The first argument is userId, the second is messageId, and i
            // is the report type.
            jSONObject.put("messageId", str2);
            jSONObject.put("userId", str);
            jSONObject.put("type", i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.reportMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> joinChannel(String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("messageId", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent to removeMessage with only the message id.
        return this.service.removeMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    @Override // com.cyrenex.music.api.ChannelApi
    public void leaveChannel(String str) {
        DataReport dataReportChannelAudioPlayedEvent = new DataReportChannelAudioPlayedEvent(str);
        JSONObject jSONObject = new JSONObject();
        try {
            // dataType 102 is the fixed report type for this event.
            jSONObject.put("dataType", 102);
            // toJsonString() makes "data" a JSON string nested inside the body, not a nested
            // object.
            jSONObject.put("data", dataReportChannelAudioPlayedEvent.toJsonString());
            jSONObject.put("desc", dataReportChannelAudioPlayedEvent.desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fire-and-forget. The caller gets no result, and a failure is only logged under the
        // "DataReport" tag, so a lost report is never retried.
        this.service.playedAudioMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) throws Exception {
                Logger.errorWithCause("DataReport", "", th);
            }
        });
    }
}
