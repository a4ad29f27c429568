/*
 * Provides the row view, binder and presenter for image channel messages. The binder is given the
 * whole message list along with the row's own presenter, so it can use list-level state.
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
import com.cyrenex.music.channel.binder.ImageMessageBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.ChannelMessage;

public class ImageMessageItemFactory extends ItemAdapter<ChannelMessage> {

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_image_channel_message,
                parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<ChannelMessage> presenters, DataUpdatable<ChannelMessage> presenter) {
        // The casts expect a ChannelMessagesPresenter list, or null, which passes unchanged, and a
        // ChannelMessagePresenter item such as the one createPresenter returns. viewType is not
        // read.
        return new ImageMessageBinder((ChannelMessagesPresenter) presenters, (ChannelMessagePresenter) presenter, view);
    }

    @Override
    public DataUpdatable<ChannelMessage> createPresenter(@Nullable ObservableItemList<ChannelMessage> presenters) {
        // A fresh presenter is made each time, and the list argument is ignored.
        return new ChannelMessagePresenter();
    }

}
