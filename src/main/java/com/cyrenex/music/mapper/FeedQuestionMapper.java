/*
 * Maps Post items to question cells in the feed: each cell gets a new QuestionPresenter, which
 * FeedQuestionBinder receives through createBinder's dataUpdatable argument.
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
import com.cyrenex.music.binder.FeedQuestionBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.QuestionPresenter;

import app.util.CommonUtils;

public class FeedQuestionMapper extends ItemAdapter<Post> {
    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Cast expects the QuestionPresenter from createPresenter; a plain PostPresenter or any
        // other DataUpdatable would throw ClassCastException.
        return new FeedQuestionBinder((QuestionPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        // One presenter per call, keeping question rows independent of each other.
        return new QuestionPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_feeds_question, viewGroup, false);
    }
}
