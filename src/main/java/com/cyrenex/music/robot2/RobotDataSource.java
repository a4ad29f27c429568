package com.cyrenex.music.robot2;

import com.cyrenex.music.api.BaseRetrofitClient;
import com.cyrenex.music.contract.MusicService;
import com.cyrenex.music.endpoints.RobotEndpoints;
import com.cyrenex.music.model.ChatCard;
import com.cyrenex.music.model.ChatRecord;
import com.cyrenex.music.model.ContainerResponse;
import com.cyrenex.music.model.FriendTag;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.b0.a_2;
import io.reactivex.k;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a singleton. The holder class creates the instance on the first getInstance() call, and
 * JVM class initialization makes it exactly one.
 */
public class RobotDataSource extends BaseRetrofitClient<RobotEndpoints> implements MusicService {
    private RobotDataSource() {
    }

    public static RobotDataSource getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public k<ContainerResponse<ChatCard>> getChannelMessages(int code, String recordDate) {
        JSONObject json = new JSONObject();
        try {
            // The record date goes under "param", the same key postMessage uses for its reason.
            json.put("code", code);
            json.put("param", recordDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.action(createJsonBody(json)).subscribeOn(a_2.b());
    }

    @Override
    public k<ContainerResponse<ChatCard>> postMessage(String messageId, int feedback, String reason) {
        JSONObject json = new JSONObject();
        try {
            // The feedback value is sent under "code" and the reason under "param". These key
            // names are shared with getChannelMessages.
            json.put("messageId", messageId);
            json.put("code", feedback);
            json.put("param", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.actionMessage(createJsonBody(json)).subscribeOn(a_2.b());
    }

    @Override
    public k<ResponseStatus> delete(String murl_id) {
        JSONObject json = new JSONObject();
        try {
            // The id is sent under "messageId", the same key postMessage uses.
            json.put("messageId", murl_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.delete(createJsonBody(json)).subscribeOn(a_2.b());
    }

    @Override
    public k<ContainerResponse<FriendTag>> getChannels() {
        return api.getFriendTags().subscribeOn(a_2.b());
    }

    @Override
    public k<ContainerResponse<ChatRecord>> getPlaylists(String channelId, int tag) {
        return api.getMessagesRecord(channelId, tag).subscribeOn(a_2.b());
    }

    @Override
    public k<ContainerResponse<ChatCard>> getUserMessages(String recordDate, int channelId) {
        return api.getHistoryMessage(recordDate, channelId).subscribeOn(a_2.b());
    }

    private static class SingletonHolder {
        public static RobotDataSource INSTANCE = new RobotDataSource();
    }
}
