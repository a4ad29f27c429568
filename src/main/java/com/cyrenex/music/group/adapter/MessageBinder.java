/*
 * Gives MessageTimeListener the message presenter, the channel's message list and the row views it
 * needs to place the time and date labels.
 */
package com.cyrenex.music.group.adapter;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.group.presenter.GroupChannelMessagesPresenter;
import com.cyrenex.music.group.presenter.GroupMessagePresenter;

class MessageBinder extends PresenterBinder<GroupMessagePresenter> {
    final GroupChannelMessagesPresenter channelPresenter;
    final MessageAdapter.ViewHolder viewHolder;

    MessageBinder(MessageAdapter messageAdapter, GroupMessagePresenter groupMessagePresenter, GroupChannelMessagesPresenter groupChannelMessagesPresenter, MessageAdapter.ViewHolder viewHolder) {
        super(groupMessagePresenter);
        this.channelPresenter = groupChannelMessagesPresenter;
        this.viewHolder = viewHolder;
        // The listener reruns whenever the message property of the row's presenter changes.
        add("message", new MessageTimeListener(this));
    }
}
