/*
 * Creates each row of the collected-questions list. It inflates item_question_collection, gives
 * each createPresenter call its own QuestionPresenter, and builds a QuestionCollectionBinder that
 * joins that row presenter to the collection presenter.
 */
package com.cyrenex.music.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.QuestionCollectionBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.QuestionsCollectionPresenter;
import com.cyrenex.music.presenter.QuestionPresenter;

/**
 * Rows of the collected questions list.
 */
public class QuestionsCollectionItemBinder extends ItemAdapter<Post> {
    /**
     * This one instance is shared by every binder this factory creates. Each call of
     * createPresenter makes a new QuestionPresenter.
     */
    private final QuestionsCollectionPresenter collectionPresenter;

    public QuestionsCollectionItemBinder(QuestionsCollectionPresenter collectionPresenter) {
        this.collectionPresenter = collectionPresenter;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_collection, parent, false);
    }

    /**
     * The items argument is not consulted, so a null list and a non-null list yield the same kind
     * of presenter.
     */
    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> items) {
        return new QuestionPresenter();
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> items, DataUpdatable<Post> presenter) {
        // The cast holds because createPresenter returns a QuestionPresenter.
        return new QuestionCollectionBinder(collectionPresenter, (QuestionPresenter) presenter, view);
    }
}
