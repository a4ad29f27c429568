/*
 * Supplies question category group rows with the item_discover_question_type layout.
 * createPresenter gives each row a new QuestionCategoryGroupPresenter, and createBinder joins it
 * with the inflated view. No state is held between calls.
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
import com.cyrenex.music.binder.QuestionCategoryGroupBinder;
import com.cyrenex.music.model.QuestionCategoryGroup;
import com.cyrenex.music.presenter.QuestionCategoryGroupPresenter;

import app.util.CommonUtils;

public class QuestionCategoryGroupMapper extends ItemAdapter<QuestionCategoryGroup> {

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<QuestionCategoryGroup> observableItemList, DataUpdatable<QuestionCategoryGroup> dataUpdatable) {
        // The cast expects the QuestionCategoryGroupPresenter returned by createPresenter and
        // throws ClassCastException otherwise. The position and list arguments are ignored.
        return new QuestionCategoryGroupBinder(view, (QuestionCategoryGroupPresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<QuestionCategoryGroup> createPresenter(@Nullable ObservableItemList<QuestionCategoryGroup> observableItemList) {
        // Returns a new instance on every call rather than a shared one.
        return new QuestionCategoryGroupPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_discover_question_type, parent, false);
    }
}
