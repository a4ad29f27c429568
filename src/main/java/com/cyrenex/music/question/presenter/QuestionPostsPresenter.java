/*
 * A comment list for a question whose page loader is supplied by the caller and which accepts item
 * types 3 and 4 of Post.ITEM_TYPE. Both the initial set and each appended page pass through the
 * same loop before reaching CommentsPresenter, so replacing and appending leave the same
 * parentPost on the items.
 */
package com.cyrenex.music.question.presenter;

import app.util.CommonUtils;

import com.cyrenex.common.model.Item;
import com.cyrenex.common.model.ListResult;
import com.cyrenex.music.feed.PageLoader;
import com.cyrenex.music.model.Comment;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.CommentsPresenter;

/**
 * Tags every comment it receives with questionPost so rows can reach their question.
 */
public class QuestionPostsPresenter extends CommentsPresenter {
    public QuestionPostsPresenter(Post post, PageLoader<Comment> postPageLoader) {
        super(postPageLoader);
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
        // Unlike QuestionDetailPresenter, no header item is kept, so a single comment already
        // makes the list non-empty.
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
