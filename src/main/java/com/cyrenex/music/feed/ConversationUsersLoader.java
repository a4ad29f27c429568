/*
 * Pages users through RoamApi.getListenedMe, using the roamApi field that Dagger fills when the
 * constructor runs.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ConversationUsersLoader extends PageLoader<User> {

    @Inject
    protected RoamApi roamApi;

    public ConversationUsersLoader() {
        Dagger.INSTANCE.injectConversationUsersLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        // The fixed first argument 2 is sent on every call, followed by the token and then the
        // limit.
        return roamApi.getListenedMe(2, token, limit);
    }
}
