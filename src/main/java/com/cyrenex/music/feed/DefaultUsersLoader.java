package com.cyrenex.music.feed;

import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.client.UserRepository;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

/**
 * Pages the users who follow each other with the signed-in user, without dependency injection.
 */
public class DefaultUsersLoader extends PageLoader<User> {

    /**
     * Each loader builds its own UserRepository when the object is created.
     */
    UserApi userApi = new UserRepository();

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        return userApi.getFollowEachOtherUser(token, limit);
    }
}
