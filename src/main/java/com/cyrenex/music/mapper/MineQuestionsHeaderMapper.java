/*
 * Supplies the header row of the questions-mine tab layout. The row holds no data (EmptyHeader)
 * and gets a placeholder EmptyHeaderPresenter, while its binder is driven by the
 * MineQuestionsPresenter given at construction.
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
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.post.binder.MineQuestionsHeaderBinder;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;

public class MineQuestionsHeaderMapper extends ItemAdapter<EmptyHeader> {
    /**
     * Shared by every header binder this mapper creates; it is stored without a null check.
     */
    private MineQuestionsPresenter mineQuestionsPresenter;

    public MineQuestionsHeaderMapper(MineQuestionsPresenter mineQuestionsPresenter) {
        this.mineQuestionsPresenter = mineQuestionsPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_tab_header_questions_mine, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, ObservableItemList<EmptyHeader> list, DataUpdatable<EmptyHeader> presenter) {
        // The list and the row presenter are both ignored; the binder works only from the view and
        // mineQuestionsPresenter.
        return new MineQuestionsHeaderBinder(view, mineQuestionsPresenter);
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(ObservableItemList<EmptyHeader> list) {
        // A placeholder presenter required by the adapter; the binder never receives it, so its
        // updates do not reach the header view through this mapper.
        return new EmptyHeaderPresenter();
    }

}
