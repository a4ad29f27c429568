/*
 * Builds chat message rows for a message list. Each row gets a TimMessagePresenter built with the
 * user held by this mapper, and its binder also receives the list cast to ChatPresenter.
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
import com.cyrenex.music.model.User;
import com.tencent.qcloud.timchat.binder.TimMessageBinder;
import com.tencent.qcloud.timchat.model.Message;
import com.tencent.qcloud.timchat.presenter.ChatPresenter;
import com.tencent.qcloud.timchat.presenter.TimMessagePresenter;

public class TimMessageMapper extends ItemAdapter<Message> {

    /**
     * Public and mutable. Each createPresenter call reads its value at that moment, so reassigning
     * it affects only presenters created afterwards.
     */
    public User user;
    public TimMessageMapper(User user){
        this.user = user;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_message, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Message> list, DataUpdatable<Message> presenter) {
        // Two casts: the list must be a ChatPresenter and the presenter the TimMessagePresenter
        // from createPresenter. Any other type throws ClassCastException, while a null list
        // reaches the binder as null.
        return new TimMessageBinder((ChatPresenter) list, (TimMessagePresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Message> createPresenter(@Nullable ObservableItemList<Message> list) {
        // Every row presenter gets the same User reference stored in this mapper.
        return new TimMessagePresenter(user);
    }
}
