/*
 * Turns each RoamApi call into a request on the Retrofit proxy for AnchorEndpoints that
 * BaseRetrofitClient builds. Some methods pass their arguments straight to the endpoint. The
 * others pack them into a JSONObject, turn it into a JSON request body with createJsonBody and
 * send that. Methods that return an Observable hand back a cold request bound to the io scheduler,
 * and the caller subscribes to it. The four void methods, stopMusic, playMusic, reportListenedTime
 * and reportMusicListenedTime, subscribe at once and only log the outcome. No state is kept
 * besides the inherited api proxy.
 */
package com.cyrenex.music.api;

import android.text.TextUtils;
import android.util.Log;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api2.RoamApi;
import com.cyrenex.music.endpoints.AnchorEndpoints;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.model.LikeResponse;
import com.cyrenex.music.model.ResponseData;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.RoamMatchInfo;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.model.TipsCustomMessage;
import com.cyrenex.music.model.User;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type argument AnchorEndpoints tells BaseRetrofitClient which interface api implements, so
 * every method here calls through that proxy.
 */
public class AnchorClient extends BaseRetrofitClient<AnchorEndpoints> implements RoamApi {

    @Override
    public Observable<ContainerModelWrap<RoamStatus>> getRoamStatus() {
        // Nothing is sent until the returned Observable is subscribed. The call then runs on an io
        // thread, and results arrive on that thread too unless the caller adds observeOn; the same
        // holds for every method here that returns an Observable.
        return api.getRoamStatus(1).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getListenedMe(int source, String scrollId, int limit) {
        return api.getListenedMe(source, scrollId, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<RoamMessage>> enterStudio(String studioId) {
        JSONObject params = new JSONObject();
        // org.json's put with a null value removes the key instead of storing null, so a null
        // studioId yields the body {}. A JSONException only prints its trace, and the request is
        // still built from whatever was added.
        try {
            params.put("studioId", studioId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.enterRoom(createJsonBody(params)).subscribeOn(Schedulers.io());
    }

    @Override
    public void stopMusic(String musicId, String toUserId) {
        JSONObject body = new JSONObject();
        try {
            body.put("musicId", musicId);
            body.put("userId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Subscribes immediately and drops the Disposable, so the request can't be cancelled and
        // the caller learns nothing of the outcome.
        api.stopMusic(createJsonBody(body)).subscribeOn(Schedulers.io()).subscribe(new Consumer<ResponseStatus>() {
            @Override
            public void accept(ResponseStatus responseStatus) throws Exception {
                // Code 0 is the only success; any other code logs the server's message as an
                // error.
                if (responseStatus.code == 0) {
                    Logger.info("RetrofitAnchorClients", "send music stop success");
                } else {
                    String msg = responseStatus.message;
                    try {
                        // The try keeps an exception from Log.e inside this consumer, so it
                        // doesn't turn into an error passed to the consumer below.
                        Log.e("RetrofitAnchorClients", msg);
                    } catch (Exception ignore) {
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    // The message text is empty; the details come from the throwable passed along.
                    Logger.error("RetrofitAnchorClients", "", throwable);
                }
            }
        });
    }

    @Override
    public Observable<ResponseData<Anchor>> getAnchor(String id) {
        return api.getAnchor(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<User>> getConversationalUser(String scrollId, int limit) {
        return api.getConversationalUser(scrollId, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<Anchor>> getNext(String id) {
        return api.getNext(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Anchor>> getRecommendAnchors(String id, int limit) {
        return api.getRecommendAnchors(id, limit).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<FMRoom>> getRecommendFMRooms() {
        return api.getRecommendFMRooms().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<RoamMatchInfo>> getRoamChatConfig() {
        return api.getRoamChatConfig().subscribeOn(Schedulers.io());
    }

    @Override
    public void playMusic(String musicId, String userId) {
        JSONObject body = new JSONObject();
        try {
            body.put("musicId", musicId);
            body.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is fire-and-forget like stopMusic: a nonzero code logs the message, and errors
        // go to Logger.
        api.playMusic(createJsonBody(body)).subscribeOn(Schedulers.io()).subscribe(new Consumer<ResponseStatus>() {
            @Override
            public void accept(ResponseStatus responseStatus) throws Exception {
                if (responseStatus.code == 0) {
                    Logger.info("RetrofitAnchorClients", "send music play success");
                } else {
                    String msg = responseStatus.message;
                    try {
                        Log.e("RetrofitAnchorClients", msg);
                    } catch (Exception ignore) {
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    Logger.error("RetrofitAnchorClients", "", throwable);
                }
            }
        });
    }

    @Override
    public Observable<ResponseStatus> kickOff(String userId) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.kickOff(createJsonBody(params)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<TipsCustomMessage.TipsMessage>> enterAnchor(String anchorId) {
        JSONObject params = new JSONObject();
        try {
            params.put("anchorId", anchorId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.enterAnchor(createJsonBody(params)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<LikeResponse>> sayHi() {
        return api.sayHi().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<FMRoom>> searchRoamChatAnchor() {
        return api.searchRoamChatAnchor().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> sendAudio(String audioKey) {
        JSONObject params = new JSONObject();
        try {
            params.put("audioKey", audioKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.sendAudio(createJsonBody(params)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<LikeResponse>> starSongOrAudio(String anchorId, String key, int likeCount, int mode) {
        JSONObject params = new JSONObject();
        try {
            if (mode == 1) {
                params.put("key", key);
            } else {
                params.put("anchorId", anchorId);
                if (!TextUtils.isEmpty(key)) {
                    params.put("url", key);
                }
            }
            params.put("likeCount", likeCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ResponseData<LikeResponse>> observable;
        // This test matches the one that filled params, so the fields in the body always fit the
        // endpoint picked.
        if (mode != 1) {
            observable = api.starSong(createJsonBody(params));
        } else {
            observable = api.starMusicAudio(createJsonBody(params));
        }
        return observable.subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> sendText(String content) {
        JSONObject body = new JSONObject();
        try {
            body.put("text", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.sendText(createJsonBody(body)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseData<TipsCustomMessage.TipsMessage>> exitFM() {
        JSONObject params = new JSONObject();
        try {
            // The method takes no arguments, so userId is a fixed literal and never a
            // caller-supplied id.
            params.put("userId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.exitFM(createJsonBody(params)).subscribeOn(Schedulers.io());
    }

    @Override
    public void reportListenedTime(String anchorId, long duration) {
        JSONObject params = new JSONObject();
        try {
            params.put("anchorId", anchorId);
            // duration goes out as-is under durationTimeMillis; nothing here converts units.
            params.put("durationTimeMillis", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // emptyConsumer drops the response, so only errors emitted by the Observable, such as
        // network or HTTP failures, reach the log.
        api.reportListenedTime(createJsonBody(params)).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // getMessage() can be null, and StringBuilder then appends the text null, giving
                // "reportIfNeed error :null".
                String msg = new StringBuilder("reportIfNeed error :")
                        .append(throwable.getMessage()).toString();
                try {
                    Log.e("RetrofitAnchorClients", msg);
                } catch (Exception ignore) {
                }
            }
        });
    }

    @Override
    public void reportMusicListenedTime(String anchorId, String key, long duration, int mode) {
        JSONObject params = new JSONObject();
        try {
            params.put("anchorId", anchorId);
            params.put("durationTimeMillis", duration);
            // Unlike starSongOrAudio, key is sent as "url" whatever its value, and mode is sent as
            // a number.
            params.put("url", key);
            params.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same handling as reportListenedTime with the same log prefix, so the log line alone
        // doesn't tell which report failed.
        api.reportMusicListenedTime(createJsonBody(params)).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String msg = new StringBuilder("reportIfNeed error :")
                        .append(throwable.getMessage()).toString();
                try {
                    Log.e("RetrofitAnchorClients", msg);
                } catch (Exception ignore) {
                }
            }
        });
    }

    @Override
    public Observable<ResponseData<FMRoom>> startFM(String fmStatusId, String title) {
        JSONObject params = new JSONObject();
        try {
            // JSON keys are case-sensitive, so FMStatusId keeps its capital letters exactly as
            // written here.
            params.put("FMStatusId", fmStatusId);
            params.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.startFM(createJsonBody(params)).subscribeOn(Schedulers.io());
    }
}
