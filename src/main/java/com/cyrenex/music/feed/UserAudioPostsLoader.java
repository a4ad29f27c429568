/*
 * Pages the audio posts of the user id given at construction through PostApi, sending the id, then
 * the limit, then the token.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserAudioPostsLoader extends PageLoader<Post> {
    @Inject
    PostApi postApi;

    private String userId;

    public UserAudioPostsLoader(String userId) {
        // Set before injection; the order does not matter, because Dagger fills only the @Inject
        // field.
        this.userId = userId;

        Dagger.INSTANCE.injectUserAudioPostsLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String token) {
        return postApi.getUserAudioPosts(userId, limit, token);
    }
}
