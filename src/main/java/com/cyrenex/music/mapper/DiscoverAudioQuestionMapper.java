/*
 * Supplies audio question cards for the discover list, giving each card a new QuestionPresenter.
 * createBinder also asks the CurrentUserProvider passed to the constructor for a value when it
 * binds. Each binder therefore sees the provider's answer at bind time, not one fixed when the
 * mapper was created.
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
import com.cyrenex.music.binder.DiscoverAudioQuestionBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.QuestionPresenter;

import app.util.CommonUtils;

public class DiscoverAudioQuestionMapper extends ItemAdapter<Post> {
    /**
     * May be null; createBinder checks for null before calling get.
     */
    private DiscoverQuestionMapper.CurrentUserProvider questionProvider;

    public DiscoverAudioQuestionMapper(DiscoverQuestionMapper.CurrentUserProvider currentUserProvider) {
        this.questionProvider = currentUserProvider;
    }

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        DiscoverQuestionMapper.CurrentUserProvider currentUserProvider = this.questionProvider;
        // With no provider, the binder receives null in place of the current user value. The cast
        // expects the QuestionPresenter from createPresenter.
        return new DiscoverAudioQuestionBinder((QuestionPresenter) dataUpdatable, view, currentUserProvider != null ? currentUserProvider.get() : null);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new QuestionPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_question_discover, parent, false);
    }
}
