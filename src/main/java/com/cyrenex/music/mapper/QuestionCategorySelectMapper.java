/*
 * Builds category rows for question editing. Each binder gets the row's own
 * QuestionCategoryPresenter and the editing presenter that backs the whole list.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.QuestionCategorySelectBinder;
import com.cyrenex.music.model.QuestionCategory;
import com.cyrenex.music.post.presenter.QuestionEditPresenter;
import com.cyrenex.music.presenter.QuestionCategoryPresenter;

import app.util.CommonUtils;

public class QuestionCategorySelectMapper extends ItemAdapter<QuestionCategory> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_question_category, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, ObservableItemList<QuestionCategory> itemList, DataUpdatable<QuestionCategory> presenter) {
        // The item list is cast straight to QuestionEditPresenter, so it must be that type or
        // null; any other list type throws ClassCastException.
        return new QuestionCategorySelectBinder(view, (QuestionEditPresenter) itemList, (QuestionCategoryPresenter) presenter);
    }

    @Override
    public DataUpdatable<QuestionCategory> createPresenter(ObservableItemList<QuestionCategory> itemList) {
        return new QuestionCategoryPresenter();
    }
}
