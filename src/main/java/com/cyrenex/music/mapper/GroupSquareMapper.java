/*
 * Builds the group square rows for GroupUserListItem data, pairing each inflated view with its own
 * GroupsPresenter through a GroupSquareBinder.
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
import com.cyrenex.music.roam.binder.GroupSquareBinder;
import com.cyrenex.music.roam.presenter.GroupsPresenter;

import app.util.CommonUtils;

public class GroupSquareMapper extends ItemAdapter<GroupUserListItem> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_group_square, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, ObservableItemList<GroupUserListItem> itemList, DataUpdatable<GroupUserListItem> presenter) {
        // Uses the same presenter type as GroupSquareGroupMapper but a different layout and
        // binder. The literal 1 is passed to the binder unchanged.
        return new GroupSquareBinder(view, (GroupsPresenter) presenter, 1);
    }

    @Override
    public DataUpdatable<GroupUserListItem> createPresenter(ObservableItemList<GroupUserListItem> itemList) {
        // A new presenter is made for each row, so rows share no data through it.
        return new GroupsPresenter();
    }

}
