package com.cyrenex.music.client;

import android.text.TextUtils;

import com.cyrenex.music.endpoints.SongEndpoints;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PopularSingers;
import com.cyrenex.music.model.Singer;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.StarPostResult;
import com.cyrenex.music.api.SongApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method builds its request, calls one service endpoint and applies
 * subscribeOn(Schedulers.io()). None of them subscribes, so the request starts only when the caller
 * subscribes.
 */
public class SongRepository extends BaseApiService<SongEndpoints> implements SongApi {
    public SongRepository() {
    }

    @Override
    public Observable<ContainerModelWrap<Song>> getSongsCollected(String userId, int pageSize, String pagingToken) {
        // The fourth argument to getSongsCollected is always 1 here. userId, pageSize and
        // pagingToken pass through unchanged.
        return this.service
                .getSongsCollected(userId, pageSize, pagingToken, 1)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> report(String userId, String musicId, int type) {
        // Keys are literals and values are strings or ints, so put does not throw here. A null
        // userId or musicId leaves its key out, because JSONObject.put with a null value removes
        // the mapping.
        JSONObject json = new JSONObject();
        try {
            json.put("uid", userId);
            json.put("musicId", musicId);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .report(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Song>> reparse(String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .reparse(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseModelWrap> delete(String url) {
        JSONObject json = new JSONObject();
        try {
            // The url goes under the "url" key, the same key that reparse, parse and addSong
            // use.
            json.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .delete(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<PopularSingers>> getPopularSingers() {
        return service.getPopularSingers().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<StarPostResult>> starSong(String userId, String musicId) {
        // The user key here is "userId", not the "uid" that report sends.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("musicId", musicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .toggleCollect(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<SongFeed>> getSongs(String userId, int pageSize, String pagingToken) {
        return this.service
                .getSongs(userId, pageSize, pagingToken)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Song>> addSong(String url, String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
            // TextUtils.isEmpty is true for both null and "", so desc is sent only when it has
            // text. ("u", "") gives {"url":"u"}, while ("u", "d") gives {"url":"u","desc":"d"}.
            if (!TextUtils.isEmpty(desc)) json.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service
                .add(
                        jsonRequestBody(json)
                )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ModelWrap<Song>> parse(String url) {
        JSONObject json = new JSONObject();
        try {
            json.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.service.parse(
                jsonRequestBody(json)
        )
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ContainerModelWrap<Singer>> searchSinger(String word, int pageSize, String pagingToken) {
        return service
                .searchSinger(word, pageSize, pagingToken)
                .subscribeOn(Schedulers.io());
    }
}
