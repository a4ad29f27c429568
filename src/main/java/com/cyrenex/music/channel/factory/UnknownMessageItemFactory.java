/*
 * Gives the adapter a row for messages with no dedicated layout. It inflates a fixed view, pairs
 * it with a binder that does nothing, and still makes a presenter so the row fits the same
 * create/bind flow as the other types.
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
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.model.ChannelMessage;

public class UnknownMessageItemFactory extends ItemAdapter<ChannelMessage> {

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_unknown_channel_message,
                parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<ChannelMessage> presenters, DataUpdatable<ChannelMessage> presenter) {
        // bind and unbind are both empty, so the row stays exactly as inflated and takes no data
        // from the presenter.
        return new Bindable() {
            @Override
            public void bind() {

            }

            @Override
            public void unbind() {

            }
        };
    }

    @Override
    public DataUpdatable<ChannelMessage> createPresenter(@Nullable ObservableItemList<ChannelMessage> presenters) {
        // A presenter is still returned so the adapter has an item to pass data to, even though
        // nothing reads it.
        return new ChannelMessagePresenter();
    }
}
