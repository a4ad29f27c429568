/*
 * Fetches one page of the user's collected questions from the favorite-questions endpoint.
 */
package com.cyrenex.music.repository;

import com.cyrenex.music.client.BaseApiService;
import com.cyrenex.music.endpoints.PostsEndpoints;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The questions I have collected, paged forward by scrollId.
 */
public class CollectedQuestionsRepository extends BaseApiService<PostsEndpoints> {
    public Observable<ContainerModelWrap<QuestionPost>> getQuestions(int count, String scrollId) {
        // subscribeOn moves the request onto the io scheduler; the caller chooses where the
        // results are observed.
        return service.getFavoriteQuestions(count, scrollId).subscribeOn(Schedulers.io());
    }
}
