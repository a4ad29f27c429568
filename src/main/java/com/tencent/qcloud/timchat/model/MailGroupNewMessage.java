/*
 * Built for both new-mail userAction types. It shows nothing: after clearing, it hides the left,
 * right and system panels, and its summary is null.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;

import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

/**
 * 消息体
 */
public class MailGroupNewMessage extends Message {

    public MailGroupNewMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // With all three panels hidden, this message takes up no visible content in the chat list.
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.GONE);

    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public void save() {

    }

}
