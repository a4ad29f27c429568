package com.cyrenex.music.client;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.endpoints.AnchorEndpoints;
import com.cyrenex.music.model.Anchor;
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

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RoamApi on top of the AnchorEndpoints held in service. Methods that return a stream
 * do not subscribe, so handling results and errors is left to the caller. Void methods subscribe
 * themselves and keep no handle, so once started those requests cannot be cancelled.
 */
public class AnchorClient extends BaseApiService<AnchorEndpoints> implements RoamApi {

    @Override
    public Observable<ContainerModelWrap<User>> getRoamUsers(int mode, String channel, int count) {
        // subscribeOn only moves where subscription happens. The thread the caller observes
        // results on is not set here.
        return service.getListenedMe(mode, channel, count).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamSongAudioCallMessage>> getSongAudioCall(int mode, String songId) {
        // Every key is a literal and every value is a string, number or boolean, so put should not
        // throw. If it did, the stack trace is printed and the request still goes out with
        // whatever fields were set so far.
        JSONObject jsonObject = new JSONObject();
        try {
            // songId is sent under "userId" and mode under "category". The server reads these
            // keys, not the parameter names, so keep the mapping when renaming.
            jsonObject.put("userId",songId);
            jsonObject.put("category",mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.startRoam(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void setRoamMuted(String url, boolean userSwitch) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("userSwitch", userSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result and the error are both discarded, so the caller gets no signal whether the
        // switch was applied.
        service.setSongSwitch(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ModelWrap>() {
                    @Override
                    public void accept(ModelWrap modelWrap) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public Observable<ModelWrap<Anchor>> queryAnchor(String titles, int categroy, String source) {
        return service.getMusicTastes(titles,categroy,source).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamMessage>> getRoamMessage(String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studioId", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.enterRoom(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void setRoamNote(String songId, String startTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            // startTime is sent under "userId".
            jsonObject.put("musicId", songId);
            jsonObject.put("userId", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        service.playMusic(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        // Only code 0 counts as success. Any other code logs the server's message
                        // instead.
                        if (modelWrap.code == 0) {
                            Logger.info("RetrofitAnchorClients", "send music play success");
                        } else {
                            Logger.error("RetrofitAnchorClients", modelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The null check guards the logging call. Every failure that reaches here
                        // is logged with its cause.
                        if (throwable != null) {
                            Logger.errorWithCause("RetrofitAnchorClients", "", throwable);
                        }
                    }
                });
    }


    @Override
    public Observable<ModelWrap<Anchor>> getAnchor(String mode) {
        return service.getAnchor(mode).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getConversationalUser(String success, int code) {
        return service.getConversationalUser(success,code).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getFollowedEachOtherUsers(String content, int type) {
        return service.getFollowedEachOtherUsers(content,type).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Anchor>> getNext(String title) {
        return service.getNext(title).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(String id, String title, int code) {
        return service.getRecommendAnchors(id,title,code).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<FMRoom>> getRecommendFMRooms() {
        return service.getRecommendFMRooms().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<GroupModel>> getRecommendRoamChannels() {
        return service.getRecommendRoamChannels().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamChatConfig>> getRoamChatConfig() {
        return service.getRoamChatConfig().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamCallResult>> getRoamResult() {
        return service.getRoamResult().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<TipsCustomMessage.TipsMessage>> getRoamTips() {
        JSONObject jsonObject = new JSONObject();
        try {
            // No argument reaches the body. "userId" is always sent as an empty string.
            jsonObject.put("userId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.exitFM(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void refreshRoam() {
        // This uses the same endpoint as endRoamCall, but here it is fired immediately with both
        // outcomes ignored.
        service.endRoamWithAudioCall()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public Observable<ModelWrap<Anchor>> getRoamAnchor(String id, int code) {
        // This is the same endpoint as queryAnchor, with the third argument fixed to null.
        return service.getMusicTastes(id,code,null).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<SelectableCategory>> getRoamContacts() {
        return service.getRoamTags().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> endRoamCall() {
        return service.endRoamWithAudioCall().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoomsModel>> getRoamSetting() {
        return service.randConnect().subscribeOn(Schedulers.io());
    }


    @Override
    public Observable<BaseModelWrap> blockRoamUser(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // userId is sent under "audioKey".
            jsonObject.put("audioKey", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.sendAudio(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarResult>> sayHi() {
        return service.sayHi().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<FMRoom>> searchRoamChatAnchor() {
        return service.searchRoamChatAnchor().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> sendText(String text) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.sendText(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<RoamStatus>> getRoamStatus2() {
        // This always passes 1, and the caller cannot choose another value.
        return service.getRoamStatus(1).subscribeOn(Schedulers.io());
    }

    @Override
    public void clearRoamHistory(String title, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // title is sent as "musicId" and id as "userId", the same keys setRoamNote uses.
            jsonObject.put("musicId", title);
            jsonObject.put("userId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        service.stopMusic(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        if (modelWrap.code == 0) {
                            Logger.info("RetrofitAnchorClients", "send music stop success");
                        } else {
                            Logger.error("RetrofitAnchorClients", modelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            Logger.errorWithCause("RetrofitAnchorClients", "", throwable);
                        }
                    }
                });

    }

    @Override
    public Observable<BaseModelWrap> cancelRoamCall(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // code is sent under "userId".
            jsonObject.put("userId", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.kickOff(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<TipsCustomMessage.TipsMessage>> getUserRoamTips(String success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.enterAnchor(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarResult>> starRoam(String content, String title, int success, int roomNumber, int available) {
        JSONObject jsonObject = new JSONObject();
        try {
            // a null value leaves "anchorId" out of the request
            jsonObject.put("anchorId", content);
            // title is sent as "url", success as "likeCount", roomNumber as "source" and available
            // as "status".
            jsonObject.put("url", title);
            jsonObject.put("likeCount", success);
            jsonObject.put("source", roomNumber);
            jsonObject.put("status", available);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.starSong(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> rateRoamCall(int success) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchMode", success);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.setRoamSetting(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamSongAudioCallMessage>> getRoamSongCall(String title, String isSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so either one leaves its key out. With
            // both empty the body is just {}.
            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("identifier", title);
            }
            if (!TextUtils.isEmpty(isSuccess)) {
                jsonObject.put("roomId", isSuccess);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.enterRoamRoom(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void markRoamRead(String sp, long startTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", sp);
            jsonObject.put("durationTimeMillis", startTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success is ignored and only failures are logged. The subscription is not kept.
        service.reportListenedTime(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the throwable has no message, StringBuilder appends "null", giving
                        // "reportIfNeed error :null".
                        Logger.error("RetrofitAnchorClients", new StringBuilder("reportIfNeed error :").append(throwable.getMessage()).toString());
                    }
                });
    }

    @Override
    public void reportRoamEvent(String code, String statusId, long value, int loading) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This uses the same keys as markRoamRead plus "url" and "mode". value is sent under
            // "durationTimeMillis" as a long.
            jsonObject.put("anchorId", code);
            jsonObject.put("durationTimeMillis", value);
            jsonObject.put("url", statusId);
            jsonObject.put("mode", loading);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Like markRoamRead, this logs failures only, with the same message prefix, so the two
        // reports cannot be told apart in the log.
        service.reportMusicListenedTime(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("RetrofitAnchorClients", new StringBuilder("reportIfNeed error :").append(throwable.getMessage()).toString());
                    }
                });
    }

    @Override
    public Observable<ModelWrap<FMRoom>> enterFMRoom(String fmStatusId, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The key is "FMStatusId" with capital letters. JSON keys are case-sensitive.
            jsonObject.put("FMStatusId", fmStatusId);
            jsonObject.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.startFM(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamSongAudioCallMessage>> startSongAudioCall(int mode, String songId, boolean startTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category", mode);
            // The boolean named startTime is sent as "mute", and songId is sent as "title".
            jsonObject.put("mute", startTime);
            jsonObject.put("title", songId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.startRoamV2(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> setRoamEnabled(boolean mute) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The value goes out unchanged under "mute"; it is not inverted to match the method
            // name.
            jsonObject.put("mute", mute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.setRoamMute(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }
}
