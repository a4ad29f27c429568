/*
 * Produces question category cards from three steps. createView inflates the discover question
 * card layout, createPresenter makes a fresh QuestionCategoryPresenter for each item, and
 * createBinder joins the view with that presenter. The mapper holds no state, so one instance can
 * be reused across lists.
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
import com.cyrenex.music.binder.CategoryQuestionBinder;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

import app.util.CommonUtils;

public class CategoryQuestionMapper extends ItemAdapter<QuestionCategory> {

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<QuestionCategory> observableItemList, DataUpdatable<QuestionCategory> dataUpdatable) {
        // The cast throws ClassCastException unless the passed presenter is a
        // QuestionCategoryPresenter, such as the one createPresenter returns. The position
        // argument is not used.
        return new CategoryQuestionBinder(view, (QuestionCategoryPresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<QuestionCategory> createPresenter(@Nullable ObservableItemList<QuestionCategory> observableItemList) {
        return new QuestionCategoryPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_discover_question_card, parent, false);
    }
}
