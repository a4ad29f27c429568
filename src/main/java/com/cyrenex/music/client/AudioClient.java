/*
 * Implements AudioApi over the inherited AudioEndpoints service. Listing calls pass their
 * arguments straight to the endpoint, sometimes in a different order. Report, delete and save
 * calls build a JSONObject body through jsonRequestBody. Observable-returning methods only add
 * subscribeOn(Schedulers.io()), so nothing is sent until the caller subscribes, whereas
 * reportAudioPlayed subscribes itself and logs failures only.
 */
package com.cyrenex.music.client;

import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.endpoints.AudioEndpoints;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedPlayDataReport;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.DataReport;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.User;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioClient extends BaseApiService<AudioEndpoints> implements AudioApi {
    @Override
    public Observable<ContainerModelWrap<AudioFeed>> getAudioFeeds(int feedType, String feedParentId, String feedId, String scrollId, int limit) {
        // The endpoint takes limit before scrollId, so the last two arguments swap places here.
        return service.getAudioFeeds(feedType, feedParentId, feedId, limit, scrollId).subscribeOn(Schedulers.io());
    }

    @Override
    public void reportAudioPlayed(int feedType, String feedId) {
        DataReport report = new AudioFeedPlayDataReport(feedType,feedId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dataType",report.dataType);
            // report.toJsonString() returns a string, so data is carried as an escaped JSON string
            // value inside the body, not as a nested object.
            jsonObject.put("data",report.toJsonString());
            jsonObject.put("desc",report.desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Started here and not returned. emptyConsumer drops the success result, and failures are
        // logged with their cause under the DataReport tag.
        service.playAudio(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.errorWithCause("DataReport", "", throwable);
            }
        });

    }

    @Override
    public Observable<ContainerModelWrap<User>> getAudioUsers(String key, String scrollId, int limit) {
        // The endpoint takes limit, scrollId and key in that order, the reverse of this method's
        // parameters.
        return service.getAudioReceivers(limit, scrollId, key).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Audio>> getAudios(String userId, int limit, String scrollId, String requestParam) {
        return service.getAudios(userId, limit, scrollId, requestParam).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> removeAudio(String audioId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The endpoint expects the audio id under the key name key.
            jsonObject.put("key", audioId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.delAudio(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> saveMusicRecord(MusicRecord musicRecord) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null musicRecord throws NullPointerException here, which the JSONException catch
            // does not handle, so it reaches the caller at once instead of through the Observable.
            // The field names differ from the wire keys: songId goes out as musicUrl,
            // songStartProgress as startPositionInMusicTimeMillis, and duration as
            // durationTimeMillis.
            jsonObject.put("key", musicRecord.key);
            jsonObject.put("musicUrl", musicRecord.songId);
            jsonObject.put("startPositionInMusicTimeMillis", musicRecord.songStartProgress);
            jsonObject.put("durationTimeMillis", musicRecord.duration);
            jsonObject.put("endPositionInMusicTimeMillis",musicRecord.endPositionInMusicTimeMillis);
            // sync is sent as an int: true becomes 1 and false becomes 0.
            jsonObject.put("submissionType", musicRecord.sync ? 1 : 0);
            // title is only sent when it is non-null and non-empty; otherwise the key is absent
            // from the body.
            if (!TextUtils.isEmpty(musicRecord.title)) {
                jsonObject.put("title", musicRecord.title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.sendRecordMusic(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }
}
