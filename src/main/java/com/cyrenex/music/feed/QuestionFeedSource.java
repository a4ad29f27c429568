/*
 * Pages the questions of one category through PostApi.getCategoryQuestions, passing the limit and
 * cursor through unchanged. loadPrevious returns null for every call, so callers need a null check
 * before subscribing to its result.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;

public class QuestionFeedSource extends PageLoader<QuestionPost> {
    public PostApi postsClient;
    private String categoryId;

    public QuestionFeedSource(String categoryId) {
        // Injection runs before categoryId is assigned; the order matters to neither step here.
        Dagger.INSTANCE.inject(this);
        this.categoryId = categoryId;
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPage(int limit, String previous) {
        // The limit comes before the cursor in this API.
        return postsClient.getCategoryQuestions(categoryId, limit, previous);
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPrevious(int limit, String latest) {
        return null;
    }

}
