/*
 * Holds a RoamMessage payload in an IM message. showMessage leaves the view holder untouched,
 * getSummary returns a fixed label, and save does nothing.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;

import com.cyrenex.music.model.RoamMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class RoamNewMessage extends Message
{
    public RoamMessage roamMessage;

    public RoamNewMessage(TIMMessage message, RoamMessage roamMessage)
    {
        this.message = message;
        this.roamMessage = roamMessage;
    }

    /**
     * Unlike RoamChannelNewMessage, this neither calls clearView nor hides any panel.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {

    }

    @Override
    public String getSummary()
    {
        return "收到一条漫游消息";
    }

    @Override
    public void save()
    {

    }
}
