/*
 * Loads question category groups through the Dagger-injected PostApi as one request without
 * paging. loadPage ignores its arguments and loadPrevious returns null, so the loader cannot move
 * between pages.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionCategoryGroup;

import io.reactivex.Observable;

import javax.inject.Inject;

public class QuestionCategoryLoader extends PageLoader<QuestionCategoryGroup> {
    @Inject
    public PostApi postApi;

    public QuestionCategoryLoader() {
        Dagger.INSTANCE.injectQuestionCategoryLoader(this);
    }

    @Override
    public Observable<ContainerModelWrap<QuestionCategoryGroup>> loadPage(int limit, String token) {
        // limit and token are not forwarded, so every call issues the same request.
        return postApi.getQuestionCategoryGroups();
    }

    @Override
    public Observable<ContainerModelWrap<QuestionCategoryGroup>> loadPrevious(int limit, String token) {
        // Same null as the base class; callers must check for it before subscribing.
        return null;
    }
}
