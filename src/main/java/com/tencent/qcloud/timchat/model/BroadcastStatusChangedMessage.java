/*
 * Carries an anchor status change received as a chat message: the constructor keeps the IM message
 * and the model's actionParam. Saving and display do nothing, and the summary is null.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;

import com.cyrenex.music.model.AnchorStatusInfo;
import com.cyrenex.music.model.AnchorStatusMessageModel;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

public class BroadcastStatusChangedMessage extends Message {
    public AnchorStatusInfo anchorStatus;

    public BroadcastStatusChangedMessage(TIMMessage message, AnchorStatusMessageModel messageModel) {
        this.message = message;
        // messageModel must not be null here, or this line throws.
        anchorStatus = messageModel.actionParam;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {

    }

    @Override
    public String getSummary() {
        // Callers asking for a summary get null, not an empty string.
        return null;
    }
}
