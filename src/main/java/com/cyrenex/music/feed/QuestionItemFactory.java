/*
 * Supplies the received questions list's adapter with three pieces per row: the
 * item_question_received view, a fresh QuestionPresenter for that row, and a
 * QuestionReceivedBinder that joins the row presenter to the list presenter given at construction.
 */
package com.cyrenex.music.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.QuestionReceivedBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.QuestionsReceivedPresenter;
import com.cyrenex.music.presenter.QuestionPresenter;

/**
 * Rows of the received questions list.
 */
public class QuestionItemFactory extends ItemAdapter<Post> {
    /**
     * Shared by every row's binder, so actions on any row reach this one list-level presenter.
     */
    private final QuestionsReceivedPresenter receivedPresenter;

    public QuestionItemFactory(QuestionsReceivedPresenter receivedPresenter) {
        this.receivedPresenter = receivedPresenter;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        // attachToRoot is false, so the adapter attaches the returned view itself.
        return CommonUtils.inflate(parent, R.layout.item_question_received, parent, false);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> items) {
        // The items argument is ignored, and each row gets its own presenter.
        return new QuestionPresenter();
    }

    /**
     * viewType and items are unused, so every row gets the same binder type.
     */
    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> items, DataUpdatable<Post> presenter) {
        // The cast holds because createPresenter returns a QuestionPresenter.
        return new QuestionReceivedBinder(receivedPresenter, (QuestionPresenter) presenter, view);
    }
}
