/*
 * Builds roam status rows. Each row has its own RoamStatePresenter, and every row binder also
 * shares the RoamStatusPresenter given at construction. createBinder passes the shared presenter,
 * the row presenter and the view to a RoamStateBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RoamStatus;
import com.cyrenex.music.presenter.RoamStatePresenter;
import com.cyrenex.music.presenter.RoamStatusPresenter;
import com.cyrenex.music.roam.binder.RoamStateBinder;

public class RoamStatusMapper extends ItemAdapter<RoamStatus> {

    /**
     * Final and shared across all rows; every binder this mapper creates receives this same
     * instance.
     */
    private final RoamStatusPresenter roamStatusPresenter;

    public RoamStatusMapper(RoamStatusPresenter roamStatusPresenter) {
        this.roamStatusPresenter = roamStatusPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_roam_status, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<RoamStatus> list, DataUpdatable<RoamStatus> presenter) {
        // The row presenter cast expects the RoamStatePresenter from createPresenter, not a
        // RoamStatusPresenter, even though the item type is RoamStatus.
        return new RoamStateBinder(roamStatusPresenter, (RoamStatePresenter) presenter, view);
    }

    @Override
    public DataUpdatable<RoamStatus> createPresenter(@Nullable ObservableItemList<RoamStatus> list) {
        return new RoamStatePresenter();
    }
}
