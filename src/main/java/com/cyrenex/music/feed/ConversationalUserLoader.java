package com.cyrenex.music.feed;

import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages conversational users through the injected RoamApi.
 */
public class ConversationalUserLoader extends PageLoader<User> {
    @Inject
    protected RoamApi conversationApi;

    /**
     * Injection runs in the constructor, so conversationApi is set before any loadPage call.
     */
    public ConversationalUserLoader() {
        Dagger.INSTANCE.injectConversationalUserLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        // This API takes the token first and the limit second, unlike the post APIs.
        return conversationApi.getConversationalUser(token, limit);
    }
}
