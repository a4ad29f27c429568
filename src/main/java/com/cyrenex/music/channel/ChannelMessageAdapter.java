/*
 * Gives RecyclerListAdapter a channel-message type. The string-keyed map of item adapters and the
 * presenter pass straight to the base class, and nothing is added here.
 */
package com.cyrenex.music.channel;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.music.channel.presenter.ChannelMessagesPresenter;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.recycler.RecyclerListAdapter;

import java.util.Map;

public class ChannelMessageAdapter extends RecyclerListAdapter<ChannelMessage>
{
    public ChannelMessageAdapter(Map<String, ItemAdapter<ChannelMessage>> map, ChannelMessagesPresenter channelMessagesPresenter) {
        super(map, channelMessagesPresenter);
    }
}
