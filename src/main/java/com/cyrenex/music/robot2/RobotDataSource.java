package com.cyrenex.music.robot2;

import com.cyrenex.music.api.BaseRetrofitClient;
import com.cyrenex.music.contract.MusicService;
import com.cyrenex.music.endpoints.RobotEndpoints;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.ResponseStatus;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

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
    public Observable<ContainerModelWrap<RobotMessage>> getChannelMessages(int code, String recordDate) {
        JSONObject json = new JSONObject();
        try {
            // The record date goes under "param", the same key postMessage uses for its reason.
            json.put("code", code);
            json.put("param", recordDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.action(createJsonBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> postMessage(String messageId, int feedback, String reason) {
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
        return api.actionMessage(createJsonBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> delete(String murl_id) {
        JSONObject json = new JSONObject();
        try {
            // The id is sent under "messageId", the same key postMessage uses.
            json.put("messageId", murl_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.deleteRecord(createJsonBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotFriendTag>> getChannels() {
        return api.getFriendTags().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<BaseRobotMessage>> getPlaylists(String channelId, int tag) {
        return api.getMessagesRecord(channelId, tag).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> getUserMessages(String recordDate, int channelId) {
        return api.getHistoryMessage(recordDate, channelId).subscribeOn(Schedulers.io());
    }

    private static class SingletonHolder {
        public static RobotDataSource INSTANCE = new RobotDataSource();
    }
}
