/*
 * Implements RoamApi on top of the inherited AnchorEndpoints service, turning each interface call
 * into exactly one endpoint call. Arguments are either passed straight through as endpoint
 * parameters or packed into a JSONObject and handed to the inherited jsonRequestBody helper.
 * Methods that return an Observable only add subscribeOn(Schedulers.io()), so subscribing and
 * handling the result is left to the caller. The void methods subscribe at once and either log the
 * outcome or drop it. The class declares no fields of its own; every request goes through the
 * inherited service.
 */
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
 * The service field and jsonRequestBody used throughout are not declared here; they come from
 * BaseApiService, typed by AnchorEndpoints.
 */
public class AnchorClient extends BaseApiService<AnchorEndpoints> implements RoamApi {

    @Override
    public Observable<ContainerModelWrap<User>> getListenedMe(int source, String scrollId, int limit) {
        // The returned Observable is cold: no request is sent until something subscribes.
        // subscribeOn runs the call on the IO scheduler, so results also arrive on an IO thread
        // unless the caller adds observeOn. Every Observable-returning method below follows this
        // pattern.
        return service.getListenedMe(source, scrollId, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamSongAudioCallMessage>> startRoam(int category, String userId) {
        JSONObject jsonObject = new JSONObject();
        // The catch only satisfies the checked exception JSONObject.put declares. With literal
        // keys and String or int values it is not expected to run, and if it did, the body would
        // still be sent with whatever keys were already added.
        try {
            // JSONObject.put with a null value removes the key, so a null userId is left out of
            // the body rather than sent as null.
            jsonObject.put("userId",userId);
            jsonObject.put("category",category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.startRoam(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void setSongSwitch(String url, boolean userSwitch) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("userSwitch", userSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fire-and-forget: the subscription starts here and its Disposable is dropped, so the
        // caller can neither cancel it nor see the outcome. Both consumers are empty. Passing an
        // error consumer at all keeps a failed request from going to RxJavaPlugins as an
        // OnErrorNotImplementedException.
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
    public Observable<ModelWrap<Anchor>> queryAnchor(String userId, int category, String scrollId) {
        // Backed by the getMusicTastes endpoint. getRoamAnchor uses the same endpoint but passes
        // null in place of scrollId.
        return service.getMusicTastes(userId,category,scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamMessage>> enterStudio(String studioId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studioId", studioId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The studio id is posted to the enterRoom endpoint under the key studioId.
        return service.enterRoom(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void playMusic(String musicId, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("musicId", musicId);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Started here and not returned. A response with code 0 is logged as success. Any other
        // code, for example 1, logs the server's message field instead. Transport or parsing
        // failures skip the first consumer and reach the second.
        service.playMusic(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseModelWrap>() {
                    @Override
                    public void accept(BaseModelWrap modelWrap) throws Exception {
                        if (modelWrap.code == 0) {
                            Logger.info("RetrofitAnchorClients", "send music play success");
                        } else {
                            Logger.error("RetrofitAnchorClients", modelWrap.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The null check only guards the log call; the error is swallowed either
                        // way and nothing is rethrown.
                        if (throwable != null) {
                            Logger.errorWithCause("RetrofitAnchorClients", "", throwable);
                        }
                    }
                });
    }


    @Override
    public Observable<ModelWrap<Anchor>> getAnchor(String anchorId) {
        return service.getAnchor(anchorId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getConversationalUser(String scrollId, int limit) {
        return service.getConversationalUser(scrollId,limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getFollowedEachOtherUsers(String scrollId, int limit) {
        return service.getFollowedEachOtherUsers(scrollId,limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Anchor>> getNext(String currentAnchorId) {
        // Pure pass-through: the endpoint chooses the next anchor from the current id, and no
        // state is tracked here.
        return service.getNext(currentAnchorId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(String messageId, String scrollId, int limit) {
        return service.getRecommendAnchors(messageId,scrollId,limit).subscribeOn(Schedulers.io());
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
    public Observable<ModelWrap<TipsCustomMessage.TipsMessage>> exitFM() {
        JSONObject jsonObject = new JSONObject();
        try {
            // userId is not taken from any parameter; every call sends the same fixed value for
            // this key.
            jsonObject.put("userId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.exitFM(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void endRoamWithAudioCall() {
        // Uses the same endpoint as endRoamCall but subscribes here and ignores both success and
        // failure. Call endRoamCall instead when the caller needs the response or the error.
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
    public Observable<ModelWrap<Anchor>> getRoamAnchor(String userId, int category) {
        // Passing null for scrollId makes this the same request as queryAnchor(userId, category,
        // null).
        return service.getMusicTastes(userId,category,null).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<SelectableCategory>> getRoamTags() {
        return service.getRoamTags().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> endRoamCall() {
        // Shares endRoamWithAudioCall's endpoint but hands the cold Observable back, so the call
        // only happens once the caller subscribes.
        return service.endRoamWithAudioCall().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoomsModel>> randConnect() {
        return service.randConnect().subscribeOn(Schedulers.io());
    }


    @Override
    public Observable<BaseModelWrap> sendAudio(String audioKey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("audioKey", audioKey);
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
    public Observable<ContainerModelWrap<RoamStatus>> getRoamStatus() {
        // The argument 1 is fixed, so callers cannot choose another value for it.
        return service.getRoamStatus(1).subscribeOn(Schedulers.io());
    }

    @Override
    public void stopMusic(String musicId, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // These are the same keys playMusic uses.
            jsonObject.put("musicId", musicId);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Handled like playMusic; only the endpoint and the success log text differ, and the same
        // log tag is used for both.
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
    public Observable<BaseModelWrap> kickOff(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.kickOff(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<TipsCustomMessage.TipsMessage>> enterAnchor(String anchorId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint's answer is a TipsMessage wrapper, the same type exitFM returns.
        return service.enterAnchor(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarResult>> starSong(String anchorId, String url, int likeCount, int source, int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            // a null value leaves "anchorId" out of the request
            jsonObject.put("anchorId", anchorId);
            // A null url is left out the same way. The three int fields are always present because
            // primitives are never null.
            jsonObject.put("url", url);
            jsonObject.put("likeCount", likeCount);
            jsonObject.put("source", source);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.starSong(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> setRoamSetting(int searchMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("searchMode", searchMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.setRoamSetting(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamSongAudioCallMessage>> enterRoamRoom(String identifier, String roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and a zero-length string, so each id is only
            // added when it has content. If both are empty, the endpoint receives an empty object,
            // {}.
            if (!TextUtils.isEmpty(identifier)) {
                jsonObject.put("identifier", identifier);
            }
            if (!TextUtils.isEmpty(roomId)) {
                jsonObject.put("roomId", roomId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.enterRoamRoom(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public void reportListenedTime(String anchorId, long durationTimeMillis) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("anchorId", anchorId);
            jsonObject.put("durationTimeMillis", durationTimeMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Functions.emptyConsumer discards the success result, so only failures are logged.
        // getMessage can return null, which StringBuilder appends as the text null, giving
        // "reportIfNeed error :null".
        service.reportListenedTime(jsonRequestBody(jsonObject))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("RetrofitAnchorClients", new StringBuilder("reportIfNeed error :").append(throwable.getMessage()).toString());
                    }
                });
    }

    @Override
    public void reportMusicListenedTime(String anchorId, String url, long durationTimeMillis, int mode) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This uses the same keys as reportListenedTime plus "url" and "mode".
            jsonObject.put("anchorId", anchorId);
            jsonObject.put("durationTimeMillis", durationTimeMillis);
            jsonObject.put("url", url);
            jsonObject.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Like reportListenedTime, this logs failures only, with the same message prefix, so the two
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
    public Observable<ModelWrap<FMRoom>> startFM(String fmStatusId, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The wire key is spelled FMStatusId with a capital FM, unlike the parameter name;
            // keep that spelling when editing, because the key string is what the endpoint
            // receives.
            jsonObject.put("FMStatusId", fmStatusId);
            jsonObject.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return service.startFM(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<RoamSongAudioCallMessage>> startSongAudioCall(int category, String title, boolean mute) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This posts to the startRoamV2 endpoint, not to the startRoam endpoint used by
            // startRoam, and it sends no userId. Both methods yield a RoamSongAudioCallMessage
            // wrapper.
            jsonObject.put("category", category);
            jsonObject.put("mute", mute);
            jsonObject.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.startRoamV2(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> setRoamMute(boolean mute) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mute", mute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The boolean is sent as a JSON true or false, not converted to an int the way AudioClient
        // converts sync.
        return service.setRoamMute(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }
}
