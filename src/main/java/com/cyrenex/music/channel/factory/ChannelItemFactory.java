/*
 * Builds channel list rows: the inflated channel layout, a binder for it, and a fresh
 * ChannelPresenter for each row. Unlike the message factories, it never uses the surrounding list.
 */
package com.cyrenex.music.channel.factory;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.channel.binder.ChannelBinder;
import com.cyrenex.music.channel.presenter.ChannelPresenter;
import com.cyrenex.music.model.Channel;

public class ChannelItemFactory extends ItemAdapter<Channel> {

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_channel,
                parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Channel> presenters, DataUpdatable<Channel> presenter) {
        // Only the item presenter and view reach the binder; the list and viewType are ignored,
        // and the cast needs the presenter to come from createPresenter.
        return new ChannelBinder((ChannelPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Channel> createPresenter(@Nullable ObservableItemList<Channel> presenters) {
        // A new presenter is created on every call.
        return new ChannelPresenter();
    }

}
