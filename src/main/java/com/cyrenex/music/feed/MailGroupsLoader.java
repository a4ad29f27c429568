/*
 * Pages mail groups through the Dagger-injected PostApi, passing limit and token on unchanged.
 * loadPrevious is inherited from PageLoader and returns null.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.Observable;

import javax.inject.Inject;

public class MailGroupsLoader extends PageLoader<Post> {

    @Inject
    public PostApi postApi;

    public MailGroupsLoader() {
        // Fills postApi, so it is set before any page can be requested.
        Dagger.INSTANCE.injectMailGroupsLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<Post>> loadPage(int limit, String token) {
        // The limit goes first and the token second, unlike the UserApi calls.
        return postApi.getMailGroups(limit, token);
    }
}
