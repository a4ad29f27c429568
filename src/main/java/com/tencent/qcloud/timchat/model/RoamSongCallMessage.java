/*
 * Holds a RoamSongAudioCallMessage payload in an IM message. showMessage leaves the view holder
 * untouched, getSummary returns a fixed label, and save does nothing.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;

import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class RoamSongCallMessage extends Message
{
    public RoamSongAudioCallMessage roamMessage;

    public RoamSongCallMessage(TIMMessage message, RoamSongAudioCallMessage roamMessage)
    {
        this.message = message;
        this.roamMessage = roamMessage;
    }

    /**
     * Neither clearView nor any visibility change is applied, so the holder keeps whatever state
     * it had before this call.
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context)
    {

    }

    @Override
    public String getSummary()
    {
        return "收到一条淘歌消息";
    }

    @Override
    public void save()
    {

    }
}
