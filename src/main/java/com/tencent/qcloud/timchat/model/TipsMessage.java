/*
 * Renders a tips message as a centered line of text instead of a chat bubble. It picks the
 * sender's or the receiver's wording from the TipsCustomMessage by message.isSelf(). Such messages
 * cannot be recalled and have nothing to save.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;

import com.cyrenex.music.model.TipsCustomMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.utils.TimeUtil;

/**
 * 提示消息类
 */
public class TipsMessage extends Message {

    private TipsCustomMessage mTipsCustomMessage;
    public TipsMessage(TIMMessage message, TipsCustomMessage model) {
        this.message = message;
        this.mTipsCustomMessage = model;
    }

    @Override
    public String getSummary() {
        // The sender sees selfDisplaySummary; the other side sees summary.
        return message.isSelf()?mTipsCustomMessage.actionParam.selfDisplaySummary:mTipsCustomMessage.actionParam.summary;
    }

    @Override
    public boolean isCanRecall() {
        return false;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        clearView(holder);
        String text = message.isSelf()?mTipsCustomMessage.actionParam.selfDisplayText:mTipsCustomMessage.actionParam.text;
        // Both bubble panels are hidden, and the time line appears only when hasTime is set. No
        // revoke check is made for tips.
        holder.leftPanel.setVisibility(View.GONE);
        holder.rightPanel.setVisibility(View.GONE);
        holder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
        holder.tipsMessage.setText(text);
        holder.tipsMessage.setVisibility(View.VISIBLE);
    }
}
