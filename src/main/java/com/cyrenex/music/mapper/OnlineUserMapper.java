/*
 * Builds rows for the online-user layout, giving each row its own UserPresenter bound through an
 * OnlineUserBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.OnlineUserBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;

public class OnlineUserMapper extends ItemAdapter<User> {

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_user_online, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<User> list,
                                 DataUpdatable<User> presenter) {
        // Two casts must hold here. The presenter must be the UserPresenter from createPresenter,
        // and the view returned by createView must be a FrameLayout. Changing the root of
        // item_user_online to another view type makes binding throw ClassCastException.
        return new OnlineUserBinder((UserPresenter) presenter, (FrameLayout) view);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> list) {
        return new UserPresenter();
    }
}
