/*
 * Pages followed users through UserApi.getFollowedUser. The constructor has Dagger fill userApi,
 * and loadPage passes the API's Observable back unchanged.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FollowedUsersLoader extends PageLoader<User> {

    @Inject
    protected UserApi userApi;

    public FollowedUsersLoader() {
        // Must run before loadPage, because loadPage reads userApi without a null check.
        Dagger.INSTANCE.injectFollowedUsersLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        // The token goes first and the limit second, unlike the PostApi calls.
        return userApi.getFollowedUser(token, limit);
    }
}
