/*
 * Shows a follow notice as a centred system line with no bubble. The wording depends on whether
 * the current user sent it, and the line includes the inherited mUser name. The summary uses
 * separate self or other strings without the name, and the message cannot be recalled.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;

import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

// 关注了某人后，显示关注的通知消息
public class FollowedSystemMessage extends Message {
    public FollowedSystemMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);

        String msg;

        // mUser must be set before display, since its name goes into the string.
        if (message.isSelf()) {
            msg = TimApplication.getContext().getString(R.string.followed_message_by_self, mUser.name);
        } else {
            msg = TimApplication.getContext().getString(R.string.followed_message_by_others, mUser.name);
        }

        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(msg);
    }

    @Override
    public boolean isCanRecall() {
        return false;
    }

    @Override
    public String getSummary() {
        // The summary reads strings through Application resources, while showMessage uses
        // TimApplication's context.
        return Application.getInstance().getResources().getString(message.isSelf() ? R.string.summary_followed_message_desc_by_me : R.string.summary_followed_message_desc_from_you);
    }
}
