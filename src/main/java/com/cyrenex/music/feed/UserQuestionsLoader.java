/*
 * Pages the questions of the user id given at construction through PostApi.getUserQuestions, the
 * same call FavoriteQuestionsLoader makes for feed type 1. loadPrevious returns null, so only
 * forward paging is possible.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UserQuestionsLoader extends PageLoader<QuestionPost> {
    @Inject
    public PostApi postApi;

    private String userId;

    public UserQuestionsLoader(String userId) {
        // userId is fixed for the life of the loader; a different user needs a new loader.
        this.userId = userId;

        Dagger.INSTANCE.injectUserQuestionsLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPage(int limit, String token) {
        return postApi.getUserQuestions(userId, limit, token);
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPrevious(int limit, String token) {
        return null;
    }
}
