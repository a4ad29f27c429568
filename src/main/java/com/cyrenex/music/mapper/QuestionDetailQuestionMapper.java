/*
 * Supplies the question item on a question detail screen with the item_audio_question_detail
 * layout. Each item's new PostPresenter is paired with its view in a QuestionDetailQuestionBinder.
 * Each binder receives only the view and the per-item presenter.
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

public class QuestionDetailQuestionMapper extends ItemAdapter<Post> {
    QuestionDetailPresenter questionDetailPresenter;

    public QuestionDetailQuestionMapper(QuestionDetailPresenter questionDetailPresenter) {
        this.questionDetailPresenter = questionDetailPresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // The cast expects the PostPresenter from createPresenter; any other DataUpdatable throws
        // ClassCastException.
        return new QuestionDetailQuestionBinder((PostPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        // Returns a new PostPresenter on every call, so item presenters are not shared through the
        // mapper.
        return new PostPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_question_detail, parent, false);
    }
}
