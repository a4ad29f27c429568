/*
 * Builds question post rows for feeds. Each row gets a fresh PostPresenter and a
 * QuestionPostBinder that uses the feeds binder config, with only the mode flag set by the caller.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.QuestionPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class FeedQuestionPostMapper extends ItemAdapter<Post> {
    /**
     * Set once in the constructor and handed unchanged to every binder this mapper creates.
     */
    private boolean feedMode;

    public FeedQuestionPostMapper(boolean feedMode) {
        this.feedMode = feedMode;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_post, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        // Unlike QuestionPostMapper, the config here is fixed to PostBinderConfig.feeds, and the
        // flag comes from feedMode instead of being true.
        return new QuestionPostBinder((PostPresenter) presenter, view, PostBinderConfig.feeds, feedMode, 2, 8);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        return new PostPresenter();
    }
}
