/*
 * Placeholder for messages that MessageFactory cannot map: unknown element types and custom
 * payloads whose JSON fails to parse. It shows a fixed unsupported-type string in the bubble and
 * returns the same string as its summary.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

/**
 * 消息体
 */
public class InvalidateMessage extends Message {

    public InvalidateMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);

        // 处理消息撤回
        if (checkRevoke(viewHolder)) {
            return;
        }

        // 添加显示消息

        TextView textView = (TextView) View.inflate(context, R.layout.item_text_message, null);
        textView.setText("[不支持消息类型]");
        getBubbleView(viewHolder).addView(textView);

        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return "[不支持消息类型]";
    }

    @Override
    public void save() {

    }

}
