/*
 * Supplies the data-less recommend-swap-question row, bound through a shared
 * RecommendSwapQuestionsPresenter given at construction. Its per-row presenter is an
 * EmptyHeaderPresenter whose updateData turns any update of this row into a fireChangeAll call on
 * that shared presenter.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.RecommendSwapQuestionBinder;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.post.presenter.RecommendSwapQuestionsPresenter;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;

public class RecommendSwapQuestionsMapper extends ItemAdapter<EmptyHeader> {
    /**
     * The single presenter that both the binder and the row presenter's update hook use; it is
     * stored without a null check.
     */
    private RecommendSwapQuestionsPresenter questionsPresenter;

    public RecommendSwapQuestionsMapper(RecommendSwapQuestionsPresenter questionsPresenter) {
        this.questionsPresenter = questionsPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_recommend_swap_question, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, ObservableItemList<EmptyHeader> list, DataUpdatable<EmptyHeader> presenter) {
        // Ignores list and presenter; the binder reads only questionsPresenter.
        return new RecommendSwapQuestionBinder(questionsPresenter, view);
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(ObservableItemList<EmptyHeader> list) {
        return new EmptyHeaderPresenter() {
            @Override
            public void updateData(int position, EmptyHeader emptyHeader) {
                // Position and emptyHeader are discarded, so every update, at any position,
                // triggers the same fireChangeAll, and super's update logic never runs.
                questionsPresenter.fireChangeAll();
            }
        };
    }
}
