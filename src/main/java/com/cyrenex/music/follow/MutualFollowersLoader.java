package com.cyrenex.music.follow;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages of the users who follow the login user and are followed back.
 */
public class MutualFollowersLoader extends PageLoader<User> {
    @Inject
    protected UserApi userApi;

    public MutualFollowersLoader() {
        Dagger.INSTANCE.inject(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        // getFollowEachOtherUser reads the follow-each-other list: the token (scroll id) first, then
        // the page size.
        return userApi.getFollowEachOtherUser(token, limit);
    }
}
