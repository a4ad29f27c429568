package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrenex.common.model.Item;
import com.cyrenex.music.R;
import com.cyrenex.music.model.User;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;
import com.tencent.qcloud.timchat.utils.TimeUtil;

/**
 * One chat row around an IM message. Subclasses draw their content into the bubble of the side
 * the message belongs to: the right for own messages, the left for the peer's.
 */
public abstract class Message implements Item {

    protected TIMMessage message;

    /**
     * Whether the time line above the row is shown; see setHasTime.
     */
    protected boolean hasTime;

    /**
     * Set when the message was revoked; the row then shows the revoke notice.
     */
    public boolean revoked;

    /**
     * The other user of the chat, set by the adapter before showMessage.
     */
    public User mUser;

    /**
     * Extra text under an own message, e.g. why sending failed.
     */
    protected String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Draws the message into the row.
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * Text of the message in conversation lists and notifications.
     */
    public abstract String getSummary();

    /**
     * Saves the message's file, where it has one.
     */
    public abstract void save();

    /**
     * Own messages can be recalled unless a subclass says otherwise.
     */
    public boolean isCanRecall() {
        return true;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Text for the offline push of this message; the summary unless a subclass says otherwise.
     */
    public String getPushText() {
        return getSummary();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * Deletes the message from its conversation.
     */
    public void remove() {
        message.remove();
    }

    @Override
    public String getItemId() {
        return String.valueOf(message.getMsgUniqueId());
    }

    @Override
    public String getItemType() {
        return "message";
    }

    @Override
    public Comparable getSort() {
        return message.timestamp();
    }

    /**
     * Shows the time line unless the previous (older) message is less than five minutes older.
     * null means there is no previous message.
     */
    public void setHasTime(TIMMessage previous) {
        hasTime = previous == null || message.timestamp() - previous.timestamp() > 300;
    }

    /**
     * The revoke notice, or null while the message stands.
     */
    protected String getRevokeSummary() {
        if (revoked || message.status() == TIMMessageStatus.HasRevoked) {
            return TimApplication.getContext().getString(message.isSelf() ? R.string.revoked_by_self : R.string.revoked_by_others);
        }
        return null;
    }

    /**
     * Resets the row: both sides emptied and hidden except the side of this message, time line
     * after hasTime, no notice.
     */
    protected void clearView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.rootView.setVisibility(View.VISIBLE);
        viewHolder.leftMessage.removeAllViews();
        viewHolder.rightMessage.removeAllViews();
        viewHolder.leftMessage.setOnClickListener(null);
        viewHolder.rightMessage.setOnClickListener(null);
        viewHolder.leftPanel.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(message.isSelf() ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getChatTimeStr(message.timestamp()));
        viewHolder.tipsMessage.setVisibility(View.GONE);
        viewHolder.rightDesc.setVisibility(View.GONE);
    }

    /**
     * The bubble of the side this message belongs to.
     */
    protected RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        return message.isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
    }

    /**
     * For a revoked message shows the notice in place of the row and returns true.
     */
    protected boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        String summary = getRevokeSummary();
        if (summary == null) {
            return false;
        }
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.tipsMessage.setText(summary);
        viewHolder.tipsMessage.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Sending progress and failure mark of an own message, and its description if any.
     */
    protected void showStatus(ChatAdapter.ViewHolder viewHolder) {
        TIMMessageStatus status = message.status();
        viewHolder.sending.setVisibility(status == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
        viewHolder.error.setVisibility(status == TIMMessageStatus.SendFail ? View.VISIBLE : View.GONE);
        if (message.isSelf() && !TextUtils.isEmpty(getDesc())) {
            viewHolder.rightDesc.setText(getDesc());
            viewHolder.rightDesc.setVisibility(View.VISIBLE);
        }
    }
}
