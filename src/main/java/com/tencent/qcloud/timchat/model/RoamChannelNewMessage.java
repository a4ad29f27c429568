/*
 * Wraps a ChatMessage payload in an IM message that stays in the list but shows no content.
 * showMessage clears the row and hides both side panels and the system message view, and
 * getSummary returns null.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;

import com.cyrenex.music.model.ChatMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class RoamChannelNewMessage extends Message
{
    public ChatMessage channelMessage;

    public RoamChannelNewMessage(TIMMessage message, ChatMessage channelMessage)
    {
        this.message = message;
        this.channelMessage = channelMessage;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {
        clearView(viewHolder);
        // After clearView, all three display areas of the row are hidden, so none of this
        // message's content is shown.
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.GONE);
    }

    @Override
    public String getSummary()
    {
        return null;
    }

    @Override
    public void save()
    {

    }
}
