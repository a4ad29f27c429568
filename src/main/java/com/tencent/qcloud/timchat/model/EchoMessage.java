/*
 * Shows an echo (like) event as a centred system line with an icon, worded differently when the
 * current user sent it. Both the line text and the summary pick self or other strings through
 * message.isSelf(). The line text also inserts the inherited mUser name, and this message cannot
 * be recalled.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;
import android.view.View;

import com.cyrenex.music.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.TimApplication;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class EchoMessage extends Message {
    public EchoMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void save() {
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);

        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        // The drawable goes to the left of the text; the zeros leave top, right and bottom empty.
        viewHolder.systemMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_echoed,0,0,0);
        viewHolder.systemMessage.setText(getDesc());
    }

    @Override
    public boolean isCanRecall() {
        return false;
    }

    @Override
    public String getDesc() {
        // mUser is inherited and must be set before display, since its name is formatted into the
        // string.
        if (message.isSelf()) {
            return TimApplication.getContext().getString(R.string.echo_liked_by_self, mUser.name);
        } else {
            return TimApplication.getContext().getString(R.string.echo_liked_by_others, mUser.name);
        }
    }

    @Override
    public String getSummary() {
        // The summary omits the user name; only the direction changes the wording.
        if (message.isSelf()) {
            return TimApplication.getContext().getString(R.string.summary_echo_liked_by_self);
        } else {
            return TimApplication.getContext().getString(R.string.summary_echo_liked_by_others);
        }
    }
}
