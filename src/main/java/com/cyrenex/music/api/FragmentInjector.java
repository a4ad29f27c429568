/*
 * Builds invite-code requests on UserEndpoints through the inherited service, and play-signal
 * requests on AnchorEndpoints through a nested RoamCalls client. Every returned Observable
 * subscribes on the io scheduler, so callers choose the thread they observe on. Request bodies are
 * JSON passed to jsonRequestBody.
 */
package com.cyrenex.music.api;

import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.AnchorEndpoints;
import com.cyrenex.music.endpoints.UserEndpoints;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.InviteCodeBackground;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.PlaySignal;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Despite its name, this is the invite-code and play-signal client that the invite-code screens,
 * QuestionInboxFragment and AnchorsPresenter hold. Dagger sets one instance on those fields.
 */
public class FragmentInjector extends BaseApiService<UserEndpoints> {
    /**
     * A separate BaseApiService is needed because play signals go to AnchorEndpoints, while this
     * class's own service is typed to UserEndpoints.
     */
    private final RoamCalls roamCalls = new RoamCalls();

    /**
     * The endpoint returns untyped items, so each one is converted to InviteCodeBackground here.
     */
    public Observable<ContainerModelWrap<InviteCodeBackground>> getInviteCodeBackgrounds() {
        return service.getInviteCodeBackgrounds()
                .map(response -> {
                    ContainerModelWrap<InviteCodeBackground> result = new ContainerModelWrap<>();
                    result.code = response.code;
                    result.message = response.message;
                    // With no container in the response, the result's container is left as it was
                    // constructed.
                    if (response.container != null) {
                        result.container.scrollId = response.container.scrollId;
                        result.container.beforeScrollId = response.container.beforeScrollId;
                        result.container.total = response.container.total;
                        List<InviteCodeBackground> list = new ArrayList<>();
                        // A null list becomes an empty list, so callers always get a non-null list
                        // when a container was present.
                        if (response.container.list != null) {
                            for (Object item : response.container.list) {
                                // Serialising the raw item to a JSON tree and decoding that tree
                                // as InviteCodeBackground converts it without going through a
                                // string.
                                list.add(GsonProvider.get().fromJson(GsonProvider.get().toJsonTree(item), InviteCodeBackground.class));
                            }
                        }
                        result.container.list = list;
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Customises an invitation code: the six typed characters on the chosen background category.
     */
    public Observable<ModelWrap<InviteCode>> createInviteCode(String code, int category) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("category", category);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // put before it.
            e.printStackTrace();
        }
        return service.createInviteCode(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }

    /**
     * Reports that an audio signal started playing. Fire and forget: the result is only logged.
     */
    public void send(PlaySignal signal) {
        roamCalls.playMusic(signal)
                .subscribe(modelWrap -> {
                    // A non-zero code counts as a failure, and its message is logged.
                    if (modelWrap.code != 0) {
                        Logger.error("FragmentInjector", modelWrap.message);
                    }
                }, throwable -> Logger.errorWithCause("FragmentInjector", "", throwable));
    }

    private static final class RoamCalls extends BaseApiService<AnchorEndpoints> {
        Observable<BaseModelWrap> playMusic(PlaySignal signal) {
            // The signal is serialised by Gson to a JSON string, unlike the JSONObject bodies
            // built in the outer class.
            return service.playMusic(jsonRequestBody(GsonProvider.get().toJson(signal))).subscribeOn(Schedulers.io());
        }
    }
}
