/*
 * Supplies the list adapter with the row view, binder and presenter for answer-type channel
 * messages. The presenter made by createPresenter is later passed back into createBinder, which
 * pairs it with the whole message list.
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
import com.cyrenex.music.channel.binder.AnswerMessageBinder;
import com.cyrenex.music.channel.presenter.ChannelMessagePresenter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.ChannelMessage;

public class AnswerMessageItemFactory extends ItemAdapter<ChannelMessage> {

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_answer_channel_message,
                parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<ChannelMessage> presenters, DataUpdatable<ChannelMessage> presenter) {
        // viewType is ignored. Both casts assume the list is a ChannelMessagesPresenter and the
        // item came from createPresenter; a null list passes the cast and reaches the binder as
        // null.
        return new AnswerMessageBinder((ChannelMessagesPresenter) presenters, (ChannelMessagePresenter) presenter, view);
    }

    @Override
    public DataUpdatable<ChannelMessage> createPresenter(@Nullable ObservableItemList<ChannelMessage> presenters) {
        // Each call gives a fresh presenter; the list argument is not used.
        return new ChannelMessagePresenter();
    }

}
