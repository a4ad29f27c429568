package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Pages users from getPostFollowedUsers, keyed by the id given at construction.
 */
public class PostFollowedUsersLoader extends PageLoader<User> {
    @Inject
    protected PostApi postApi;
    private String postId;

    public PostFollowedUsersLoader(String postId) {
        this.postId=postId;
        Dagger.INSTANCE.injectPostFollowedUsersLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<User>> loadPage(int limit, String token) {
        // The id goes first, then the token, then the limit.
        return postApi.getPostFollowedUsers(postId,token,limit);
    }
}
