/*
 * Singleton client for the robot calls. Each method builds its request from a JSON body or from
 * paging arguments and hands it to the inherited api endpoints. It then returns the resulting
 * Observable with its subscription moved to the io scheduler.
 */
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

public class RobotDataSource extends BaseRetrofitClient<RobotEndpoints> implements MusicService {
    /**
     * The constructor is private, so getInstance is the only way to obtain the client.
     */
    private RobotDataSource() {
    }

    public static RobotDataSource getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily and only
        // once, and the JVM's class initialization makes that thread-safe.
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> action(int code, String param) {
        JSONObject json = new JSONObject();
        try {
            // The param goes under "param", the same key actionMessage uses.
            json.put("code", code);
            json.put("param", param);
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the request still goes out with
            // whatever keys were added before it.
            e.printStackTrace();
        }
        // subscribeOn(Schedulers.io()) makes the subscription work run on RxJava's io thread pool
        // rather than on the subscribing thread.
        return api.action(createJsonBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> actionMessage(String messageId, int code, String param) {
        JSONObject json = new JSONObject();
        try {
            // The code is sent under "code" and the param under "param". These key
            // names are shared with action.
            json.put("messageId", messageId);
            json.put("code", code);
            json.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.actionMessage(createJsonBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> delete(String messageId) {
        JSONObject json = new JSONObject();
        try {
            // The id is sent under "messageId", the same key actionMessage uses.
            json.put("messageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.deleteRecord(createJsonBody(json)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotFriendTag>> getRobotFriendTags() {
        return api.getFriendTags().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<BaseRobotMessage>> getBaseRobotMessages(String beforeScrollId, int limit) {
        // The paging arguments are passed to the endpoint unchanged.
        return api.getMessagesRecord(beforeScrollId, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> getHistoryMessage(String beforeScrollId, int limit) {
        return api.getHistoryMessage(beforeScrollId, limit).subscribeOn(Schedulers.io());
    }

    private static class SingletonHolder {
        public static RobotDataSource INSTANCE = new RobotDataSource();
    }
}
