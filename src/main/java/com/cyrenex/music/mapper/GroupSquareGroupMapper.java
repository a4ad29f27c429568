/*
 * Builds group square rows for GroupUserListItem entries. createView inflates the row layout,
 * createPresenter creates a GroupsPresenter per row, and createBinder connects that presenter to
 * the view through a GroupSquareGroupBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.GroupUserListItem;
import com.cyrenex.music.roam.binder.GroupSquareGroupBinder;
import com.cyrenex.music.roam.presenter.GroupsPresenter;

import app.util.CommonUtils;

public class GroupSquareGroupMapper extends ItemAdapter<GroupUserListItem> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_group_square_group, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, ObservableItemList<GroupUserListItem> itemList, DataUpdatable<GroupUserListItem> presenter) {
        // The cast assumes the presenter passed in came from createPresenter; any other
        // DataUpdatable type throws ClassCastException.
        return new GroupSquareGroupBinder(view, (GroupsPresenter) presenter);
    }

    @Override
    public DataUpdatable<GroupUserListItem> createPresenter(ObservableItemList<GroupUserListItem> itemList) {
        return new GroupsPresenter();
    }
}
