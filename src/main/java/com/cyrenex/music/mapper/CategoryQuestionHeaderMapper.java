/*
 * Builds header rows for question categories. createView inflates the header layout,
 * createPresenter makes one QuestionCategoryPresenter per row, and createBinder pairs that
 * presenter with the view in a CategoryQuestionHeaderBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.CategoryQuestionHeaderBinder;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

import app.util.CommonUtils;

public class CategoryQuestionHeaderMapper extends ItemAdapter<QuestionCategory> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_category_question_header, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, ObservableItemList<QuestionCategory> itemList, DataUpdatable<QuestionCategory> presenter) {
        // The cast relies on the presenter argument being the QuestionCategoryPresenter made by
        // createPresenter. Any other DataUpdatable throws ClassCastException.
        return new CategoryQuestionHeaderBinder(view, (QuestionCategoryPresenter) presenter);
    }

    @Override
    public DataUpdatable<QuestionCategory> createPresenter(ObservableItemList<QuestionCategory> itemList) {
        return new QuestionCategoryPresenter();
    }
}
