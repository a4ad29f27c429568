/*
 * Maps User items to item_user_conversation_select cells. Each cell gets a new UserPresenter, and
 * UserConversationSelectBinder receives it together with the list the cell belongs to.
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
import com.cyrenex.music.binder.UserConversationSelectBinder;
import com.cyrenex.music.model.User;
import com.cyrenex.music.presenter.UserPresenter;
import com.cyrenex.music.users.presenter.UsersPresenter;

import app.util.CommonUtils;

public class UserConversationSelectMapper extends ItemAdapter<User> {
    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<User> observableItemList, DataUpdatable<User> dataUpdatable) {
        // The observableItemList is cast to UsersPresenter, so this mapper works only with that
        // list type; a null list casts to null without error, and dataUpdatable must be a
        // UserPresenter.
        return new UserConversationSelectBinder((UsersPresenter) observableItemList, (UserPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<User> createPresenter(@Nullable ObservableItemList<User> observableItemList) {
        return new UserPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_user_conversation_select, viewGroup, false);
    }
}
