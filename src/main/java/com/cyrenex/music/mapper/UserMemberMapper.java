/*
 * Builds group member rows for User data, binding each inflated view to its own UserPresenter
 * through a UserMemberBinder.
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
import com.cyrenex.music.binder.UserMemberBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;

import app.util.CommonUtils;

public class UserMemberMapper extends ItemAdapter<User> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_group_member, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<User> itemList, DataUpdatable<User> presenter) {
        // The presenter argument must be the UserPresenter from createPresenter; any other
        // DataUpdatable throws ClassCastException.
        return new UserMemberBinder((UserPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> itemList) {
        // One presenter per row, so each member row holds its own user.
        return new UserPresenter();
    }

}
