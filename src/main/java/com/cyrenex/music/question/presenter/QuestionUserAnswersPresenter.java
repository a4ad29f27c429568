/*
 * Builds its feed source from the question's postId and the user's id, so the base
 * CommentsPresenter fetches only that pairing. It accepts item types 3 and 4, and set and onAppend
 * share a loop that writes parentPost on every item before delegating to the base class.
 */
package com.cyrenex.music.question.presenter;

import app.util.CommonUtils;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.music.feed.QuestionUserAnswersFeedSource;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.CommentsPresenter;
import com.cyrenex.music.presenter.PostPresenter;

/**
 * Loads one user's answers under one question, and tags each answer with questionPost.
 */
public class QuestionUserAnswersPresenter extends CommentsPresenter {
    public QuestionUserAnswersPresenter(Post post, User user) {
        // Both arguments are dereferenced here, so neither post nor user may be null.
        super(new QuestionUserAnswersFeedSource(post.postId,user.id));
        new PostPresenter();
        this.questionPost = post;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{
                Post.ITEM_TYPE[3],
                Post.ITEM_TYPE[4],
        };
    }

    @Override
    public boolean isEmpty() {
        // The list is empty only at size 0, because no header row is kept.
        return size() < 1;
    }

    @Override
    protected void onAppend(ListResult<Item> list) {
        if(!CommonUtils.isEmptyResult(list)) {
            for(Item comment : list.list) {
                ((Comment)comment).parentPost = questionPost;
            }
        }
        super.onAppend(list);
    }

    @Override
    public void set(ListResult<Item> list) {
        if(!CommonUtils.isEmptyResult(list)) {
            for(Item comment : list.list) {
                ((Comment)comment).parentPost = questionPost;
            }
        }
        super.set(list);
    }

    public Post questionPost;
}
