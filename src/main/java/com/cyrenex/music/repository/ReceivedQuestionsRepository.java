/*
 * Reads the question mailbox through PostsEndpoints, and reads or writes the mail setting through
 * a nested service typed to UserEndpoints, because the outer class is bound to one endpoint
 * interface. Each call returns an Observable subscribed on the io scheduler.
 */
package com.cyrenex.music.repository;

import com.cyrenex.common.json.GsonProvider;
import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.PostsEndpoints;
import com.cyrenex.music.endpoints.UserEndpoints;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.MailReceiveSetting;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My question mailbox and its "who may send me questions" setting.
 */
public class ReceivedQuestionsRepository extends BaseApiService<PostsEndpoints> {
    /**
     * A second service, made with this repository, that carries only the two setting calls.
     */
    private final SettingCalls settingCalls = new SettingCalls();

    public Observable<ContainerModelWrap<QuestionPost>> getQuestions(int count, String scrollId) {
        return service.getMailboxQuestions(count, scrollId).subscribeOn(Schedulers.io());
    }

    public Observable<ModelWrap<MailReceiveSetting>> getMailSetting() {
        return settingCalls.getMailSetting();
    }

    /**
     * 1 receives questions from everyone; any other value from followed users only.
     */
    public Observable<ModelWrap> setMailSetting(int receiveStrangerQuestion) {
        return settingCalls.setMailSetting(receiveStrangerQuestion);
    }

    private static final class SettingCalls extends BaseApiService<UserEndpoints> {
        Observable<ModelWrap<MailReceiveSetting>> getMailSetting() {
            // The settings endpoint returns an untyped object; it is read as MailReceiveSetting.
            return service.getMineConfig()
                    .map(response -> {
                        ModelWrap<MailReceiveSetting> result = new ModelWrap<>();
                        // code and message are copied as they come; model stays null when the
                        // response carries none.
                        result.code = response.code;
                        result.message = response.message;
                        if (response.model != null) {
                            // Gson round trip: the untyped model becomes a JSON tree and is read
                            // back as MailReceiveSetting, so only its receiveStrangerQuestion key
                            // is kept.
                            result.model = GsonProvider.get().fromJson(GsonProvider.get().toJsonTree(response.model), MailReceiveSetting.class);
                        }
                        return result;
                    })
                    .subscribeOn(Schedulers.io());
        }

        Observable<ModelWrap> setMailSetting(int receiveStrangerQuestion) {
            JSONObject jsonObject = new JSONObject();
            try {
                // On a JSONException the stack trace is printed and the request still goes out
                // with the object as it stands.
                jsonObject.put("receiveStrangerQuestion", receiveStrangerQuestion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return service.setMineConfig(jsonRequestBody(jsonObject))
                    .map(response -> {
                        // Only code and message are passed on; any model in the response is
                        // dropped.
                        ModelWrap result = new ModelWrap();
                        result.code = response.code;
                        result.message = response.message;
                        return result;
                    })
                    .subscribeOn(Schedulers.io());
        }
    }
}
