/*
 * Maps User items to item_user cells. Each cell gets a new UserPresenter, and UserBinder combines
 * it with the UserItemBinderConfig fixed at construction.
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
import com.cyrenex.music.binder.UserBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.model.UserItemBinderConfig;
import com.cyrenex.music.presenter.UserPresenter;

import app.util.CommonUtils;

public class UserMapper extends ItemAdapter<User> {
    /**
     * Final and shared by every binder this mapper creates.
     */
    private final UserItemBinderConfig itemConfig;

    public UserMapper(UserItemBinderConfig userItemBinderConfig) {
        this.itemConfig = userItemBinderConfig;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<User> observableItemList, DataUpdatable<User> dataUpdatable) {
        // Cast expects the UserPresenter from createPresenter; any other DataUpdatable throws
        // ClassCastException.
        return new UserBinder((UserPresenter) dataUpdatable, view, this.itemConfig);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> observableItemList) {
        // New per call, unlike the profile header mappers, which return a shared userPresenter.
        return new UserPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_user, viewGroup, false);
    }
}
