package com.cyrenex.music.repository;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.PostsEndpoints;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The discover list of questions, paged forward by scrollId.
 */
public class QuestionsRepository extends BaseApiService<PostsEndpoints> {
    /**
     * The question list endpoint takes no category, so the type the presenter passes selects
     * nothing here.
     */
    public QuestionsRepository(int type) {
    }

    public Observable<ContainerModelWrap<QuestionPost>> getQuestions(int count, String scrollId) {
        return service.getQuestions(count, scrollId, null).subscribeOn(Schedulers.io());
    }
}
