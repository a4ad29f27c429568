/*
 * Serves AudioApi calls through the Retrofit proxy for AudioEndpoints built by BaseRetrofitClient.
 * Read methods forward their arguments, sometimes reordered to fit the endpoint, while removeAudio
 * and addAudio build a JSONObject body. All of these return an Observable bound to the io
 * scheduler that sends nothing until subscribed. reportAudioPlayed alone subscribes itself,
 * sending a play report and logging only failures.
 */
package com.cyrenex.music.api;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api2.AudioApi;
import com.cyrenex.music.endpoints.AudioEndpoints;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.FeedAudioPlayedReport;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.ResponseStatus;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioClient extends BaseRetrofitClient<AudioEndpoints> implements AudioApi {

    @Override
    public Observable<ContainerModelWrap<AudioFeed>> getAudioFeeds(int feedType, String feedParentId, String feedId, String scrollId, int limit) {
        // The endpoint takes limit before scrollId, unlike this method's parameter order.
        return api.getAudioFeeds(feedType, feedParentId, feedId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public void reportAudioPlayed(int type, String audioId) {
        DataReport report = new FeedAudioPlayedReport(type, audioId);
        JSONObject params = new JSONObject();

        try {
            params.put("dataType", report.dataType);
            // data holds the report's JSON as a string, so the server receives it as quoted text
            // inside this body, not as a nested object.
            params.put("data", report.toJsonString());
            params.put("desc", report.desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is dropped by emptyConsumer and the Disposable is not kept; errors are
        // logged under the DataReport tag with an empty message.
        api.playAudio(createJsonBody(params)).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error("DataReport", "", throwable);
            }
        });
    }

    @Override
    public Observable<ContainerModelWrap<User>> getAudioUsers(String key, String scrollId, int limit) {
        // Arguments are reordered to limit, scrollId, key for getAudioReceivers.
        return api.getAudioReceivers(limit, scrollId, key).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Audio>> getAudios(String userId, int limit, String scrollId, String requestParam) {
        return api.getAudios(userId, limit, scrollId, requestParam).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> removeAudio(String key) {
        JSONObject params = new JSONObject();
        try {
            params.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.delAudio(createJsonBody(params)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ResponseStatus> addAudio(MusicRecord audio) {
        JSONObject params = new JSONObject();
        try {
            params.put("key", audio.key);
            // songId is sent under musicUrl, and the three time values go out unchanged under
            // their millis keys.
            params.put("musicUrl", audio.songId);
            params.put("startPositionInMusicTimeMillis", audio.songStartProgress);
            params.put("durationTimeMillis", audio.duration);
            params.put("endPositionInMusicTimeMillis", audio.endPositionInMusicTimeMillis);
            // sync true gives submissionType 1, false gives 0.
            params.put("submissionType", audio.sync ? 1 : 0);
            // A null or empty title leaves the title key out of the body.
            if (!TextUtils.isEmpty(audio.title)) {
                params.put("title", audio.title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.sendRecordMusic(createJsonBody(params)).subscribeOn(Schedulers.io());
    }
}
