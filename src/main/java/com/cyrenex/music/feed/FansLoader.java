package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages the fans of the current user.
 */
public class FansLoader extends PageLoader<User> {
    @Inject
    protected UserApi userApi;

    public FansLoader() {
        Dagger.INSTANCE.injectFansLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        // The token goes first and the limit second, matching the other UserApi calls.
        return userApi.getFans(token, limit);
    }
}
