/*
 * Builds call user rows for GroupModel data. createView inflates the row layout, createPresenter
 * makes a RoamGroupPresenter for each row, and createBinder binds it to the view through a
 * RoamCallUserBinder.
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
import com.cyrenex.music.model.GroupModel;
import com.cyrenex.music.presenter.RoamGroupPresenter;
import com.cyrenex.music.roam.binder.RoamCallUserBinder;

import app.util.CommonUtils;

public class RoamCallUserMapper extends ItemAdapter<GroupModel> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_roam_call_user, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<GroupModel> itemList, DataUpdatable<GroupModel> presenter) {
        // Uses the same presenter type as RoamChannelMapper but a different binder. The cast fails
        // if the presenter is not a RoamGroupPresenter.
        return new RoamCallUserBinder(view, (RoamGroupPresenter) presenter);
    }

    @Override
    public DataUpdatable<GroupModel> createPresenter(@Nullable ObservableItemList<GroupModel> itemList) {
        return new RoamGroupPresenter();
    }
}
