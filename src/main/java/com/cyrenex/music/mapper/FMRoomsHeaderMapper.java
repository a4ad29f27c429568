/*
 * Maps the EmptyHeader placeholder row to the FM rooms header. The header's content comes from the
 * FMRoomsPresenter given at construction, which FMRoomsRecommendBinder uses; the row's own
 * presenter is a fresh EmptyHeaderPresenter.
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
import com.cyrenex.music.binder.FMRoomsRecommendBinder;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.presenter.EmptyHeaderPresenter;
import com.cyrenex.music.presenter.FMRoomsPresenter;

import app.util.CommonUtils;

public class FMRoomsHeaderMapper extends ItemAdapter<EmptyHeader> {
    private FMRoomsPresenter fmRoomsPresenter;

    public FMRoomsHeaderMapper(FMRoomsPresenter fmRoomsPresenter) {
        this.fmRoomsPresenter = fmRoomsPresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<EmptyHeader> observableItemList, DataUpdatable<EmptyHeader> dataUpdatable) {
        // The dataUpdatable argument is ignored; every header built by this mapper is bound to the
        // same shared rooms presenter.
        return new FMRoomsRecommendBinder(this.fmRoomsPresenter, view);
    }

    @Override
    public DataUpdatable<EmptyHeader> createPresenter(@Nullable ObservableItemList<EmptyHeader> observableItemList) {
        // Created to satisfy the adapter; createBinder never uses it.
        return new EmptyHeaderPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_header_fm_room, viewGroup, false);
    }
}
