/*
 * Client for robot settings and robot messages, reached through getInstance because the
 * constructor is private. Reads pass a scroll id and a limit through in that order. Writes build
 * an org.json body and hand it, via the inherited jsonRequestBody, to the matching RobotEndpoints
 * call. action and actionMessage send the same code/param pair to different endpoints, with
 * actionMessage adding messageId.
 */
package com.cyrenex.music.client;

import com.cyrenex.music.api.RobotApi;
import com.cyrenex.music.endpoints.RobotEndpoints;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.BaseRobotMessage;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.RobotFriendTag;
import com.cyrenex.music.model.RobotMessage;
import com.cyrenex.music.model.RobotSetting;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards robot requests to this.service and returns them with subscribeOn(Schedulers.io()).
 */
public class RobotServiceImpl extends BaseApiService<RobotEndpoints> implements RobotApi {

    /**
     * The holder class is initialized only when getInstance first reads it, and JVM class
     * initialization runs once, so a single instance is created lazily.
     */
    private static class SingletonHolder {
        public static RobotServiceImpl INSTANCE = new RobotServiceImpl();
    }

    private RobotServiceImpl() {
    }

    /**
     * Single access point for the one shared instance, since the private constructor prevents
     * outside construction.
     */
    public static RobotServiceImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Observable<ModelWrap<RobotSetting>> getRobotSetting() {
        return this.service.getRobotSetting().subscribeOn(Schedulers.io());
    }

    /**
     * Each flag goes under a short key: enabledFmRobot as "fm", enabledMoodRobot as "friend" and
     * enabledDailyReportRobot as "daily". All three are sent on every call, so callers must pass
     * the current values of any settings they do not mean to change.
     */
    @Override
    public Observable<BaseModelWrap> setRobotSettings(boolean enabledFmRobot, boolean enabledMoodRobot, boolean enabledDailyReportRobot) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fm", enabledFmRobot);
            jsonObject.put("friend", enabledMoodRobot);
            jsonObject.put("daily", enabledDailyReportRobot);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return this.service.setRobotSetting(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> actionMessage(String messageId, int code, String param) {
        // Sent to actionMessage, tied to messageId. The call in action sends the same code and
        // param without a messageId, to action.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("messageId", messageId);
            jSONObject.put("code", code);
            jSONObject.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.actionMessage(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Forwards to the endpoint named getMessagesRecord, keeping beforeScrollId first and limit
     * second.
     */
    @Override
    public Observable<ContainerModelWrap<BaseRobotMessage>> getBaseRobotMessages(String beforeScrollId, int limit) {
        return this.service.getMessagesRecord(beforeScrollId, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotFriendTag>> getRobotFriendTags() {
        return this.service.getFriendTags().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RobotMessage>> action(int code, String param) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", code);
            jSONObject.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.action(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Same argument order as getBaseRobotMessages, but typed as RobotMessage entries.
     */
    @Override
    public Observable<ContainerModelWrap<RobotMessage>> getHistoryMessage(String beforeScrollId, int limit) {
        return this.service.getHistoryMessage(beforeScrollId, limit).subscribeOn(Schedulers.io());
    }

    /**
     * The body holds only messageId; the reply carries no typed data.
     */
    @Override
    public Observable<BaseModelWrap> delete(String messageId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("messageId", messageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.delete(jsonRequestBody(jSONObject)).subscribeOn(Schedulers.io());
    }
}
