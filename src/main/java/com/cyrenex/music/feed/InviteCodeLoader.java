package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.InviteCode;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages the current user's invite codes.
 */
public class InviteCodeLoader extends PageLoader<InviteCode> {

    @Inject
    UserApi userApi;

    public InviteCodeLoader(){
        Dagger.INSTANCE.injectInviteCodeLoader(this);
    }


    @Override
    public Observable<ContainerModelWrap<InviteCode>> loadPage(int limit, String token) {
        // The token goes first and the limit second, matching the other UserApi calls.
        return userApi.getInviteCodes(token, limit);
    }
}
