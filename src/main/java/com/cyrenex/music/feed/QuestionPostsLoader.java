/*
 * Pages question posts through PostApi.getPosts, sending the limit first and the token second.
 * Dagger fills postApi in the constructor, and loadPrevious keeps the base class's null.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;

import javax.inject.Inject;

public class QuestionPostsLoader extends PageLoader<QuestionPost> {

    @Inject
    PostApi postApi;

    public QuestionPostsLoader() {
        Dagger.INSTANCE.injectQuestionPostsLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPage(int limit, String token) {
        return postApi.getPosts(limit, token);
    }
}
