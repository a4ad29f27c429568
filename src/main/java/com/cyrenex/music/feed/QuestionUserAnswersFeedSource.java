/*
 * Pages one user's answer comments under a single question, passing the question id, limit, cursor
 * and user id to PostApi.getUserComments.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.ContainerModelWrap;

import io.reactivex.Observable;

public class QuestionUserAnswersFeedSource extends PageLoader<Comment> {
    /**
     * Package-private; filled by FeedSourceMembersInjector.injectQuestionUserAnswersPostsClient.
     */
    PostApi postsClient;
    private String questionId;
    /**
     * Both ids are fixed at construction, and every page request reuses them.
     */
    private String userId;

    public QuestionUserAnswersFeedSource(String questionId, String userId) {
        Dagger.INSTANCE.inject(this);
        this.questionId = questionId;
        this.userId = userId;
    }

    @Override
    public Observable<ContainerModelWrap<Comment>> loadPage(int limit, String previous) {
        // This API takes limit before the cursor, with userId passed last.
        return postsClient.getUserComments(questionId, limit, previous, userId);
    }
}
