package com.cyrenex.music.api;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.SongEndpoints;
import com.cyrenex.music.model.ModelWrap;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes which of my songs are broadcast.
 */
public class BroadcastApi extends BaseApiService<SongEndpoints> {

    /**
     * Sets the broadcast flag of the given songs; 0 takes them off the broadcast list. The status
     * answer is handed back as a ModelWrap, as the callers read it.
     */
    public Observable<ModelWrap> broadcastSongs(List<String> musicIds, int broadcast) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("musicIds", new JSONArray(musicIds));
            jsonObject.put("broadcast", broadcast);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return service.broadcastSongs(jsonRequestBody(jsonObject))
                .map(response -> {
                    ModelWrap result = new ModelWrap();
                    result.code = response.code;
                    result.message = response.message;
                    return result;
                })
                .subscribeOn(Schedulers.io());
    }
}
