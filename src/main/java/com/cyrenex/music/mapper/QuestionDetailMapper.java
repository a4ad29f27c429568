/*
 * Builds the question row of a question detail screen, binding the inflated view to a per-row
 * PostPresenter through a QuestionDetailQuestionBinder.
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
import com.cyrenex.music.binder.QuestionDetailQuestionBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.question.presenter.QuestionDetailPresenter;

import app.util.CommonUtils;

public class QuestionDetailMapper extends ItemAdapter<Post> {
    private QuestionDetailPresenter questionDetailPresenter;

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_detail, parent, false);
    }

    public QuestionDetailMapper(QuestionDetailPresenter questionDetailPresenter) {
        this.questionDetailPresenter = questionDetailPresenter;
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        // Only the per-row presenter and the view reach the binder. The cast requires the
        // presenter argument to be a PostPresenter.
        return new QuestionDetailQuestionBinder((PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        // A new presenter for each row, so each row's post is kept apart from the others.
        return new PostPresenter();
    }
}
