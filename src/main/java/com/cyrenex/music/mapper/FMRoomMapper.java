/*
 * Maps FMRoom items to item_fm_room cells, giving each cell a fresh FMRoomPresenter that an
 * FMRoomRecommendBinder then uses.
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
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.presenter.FMRoomPresenter;
import com.cyrenex.music.profile.binder.FMRoomRecommendBinder;

import app.util.CommonUtils;

public class FMRoomMapper extends ItemAdapter<FMRoom> {
    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<FMRoom> observableItemList, DataUpdatable<FMRoom> dataUpdatable) {
        // The binder takes the view first; the cast expects the presenter built by createPresenter
        // and throws ClassCastException for any other DataUpdatable.
        return new FMRoomRecommendBinder(view, (FMRoomPresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<FMRoom> createPresenter(@Nullable ObservableItemList<FMRoom> observableItemList) {
        // A new presenter per call, so cells do not share presenter state.
        return new FMRoomPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_fm_room, viewGroup, false);
    }
}
