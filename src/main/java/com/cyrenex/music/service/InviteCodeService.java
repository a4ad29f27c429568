/*
 * Gives screens the signed-in user, read from the UserService passed in, and sends an entered
 * invitation code to the backend as a JSON body with a single "code" field. Each user getter asks
 * UserService again on every call and keeps no copy, so it reflects whatever user is stored at
 * that moment.
 */
package com.cyrenex.music.service;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.UserEndpoints;
import com.cyrenex.music.model.InviteCode;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user, as the stored UserService holds it, plus the invitation-code submission.
 * The three user getters answer the same user.
 */
public class InviteCodeService extends BaseApiService<UserEndpoints> {
    private final UserService userService;

    public InviteCodeService(UserService userService) {
        this.userService = userService;
    }

    public User getCurrentUser() {
        return userService.getLoginUser();
    }

    public User currentUser() {
        return getCurrentUser();
    }

    public User getInviteCode() {
        return getCurrentUser();
    }

    public Observable<ModelWrap<InviteCode>> submitInviteCode(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a null code, put removes the mapping, so the body goes out as an empty object.
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is subscribed on RxJava's io scheduler; the caller chooses where results are
        // observed.
        return service.createInviteCode(jsonRequestBody(jsonObject)).subscribeOn(Schedulers.io());
    }
}
