/*
 * Pages sent mail posts through PostApi.getSentMailPosts. Dagger injects postApi and userService
 * in the constructor; loadPage passes limit and token on as given, and loadPrevious keeps the base
 * class's null.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SentMailPostsLoader extends PageLoader<Post> {

    @Inject
    public PostApi postApi;
    @Inject
    public UserService userService;

    public SentMailPostsLoader() {
        // Both injected fields are null until this call returns.
        Dagger.INSTANCE.injectSentMailPostsLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String token) {
        // The limit goes first and the token second; only postApi is used here.
        return postApi.getSentMailPosts(limit, token);
    }
}
