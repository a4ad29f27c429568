/*
 * Pages question posts from one of two sources, chosen by feedType: the questions of the user id
 * given at construction, or the favorite questions list. Dagger injects postApi in the
 * constructor, and setFeedType can switch the source between page requests.
 */
package com.cyrenex.music.feed;

import com.cyrenex.music.api.PostApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.QuestionPost;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FavoriteQuestionsLoader extends PageLoader<QuestionPost> {
    @Inject
    public PostApi postApi;

    private String userId;
    /**
     * Starts at 1, so a new loader pages the given user's questions until setFeedType changes it.
     */
    private int feedType = 1;


    public FavoriteQuestionsLoader(String userId) {
        Dagger.INSTANCE.injectFavoriteQuestionsLoader(this);
        this.userId = userId;
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPage(int limit, String token) {
        // Any value other than 1 selects getFavoriteQuestions, which does not use userId.
        if(feedType == 1){
            return postApi.getUserQuestions(userId, limit, token);
        }else {
            return postApi.getFavoriteQuestions(limit, token);
        }
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public int getFeedType() {
        return feedType;
    }

    @Override
    public Observable<ContainerModelWrap<QuestionPost>> loadPrevious(int limit, String token) {
        // Returns null, so callers must check for null before subscribing.
        return null;
    }
}
