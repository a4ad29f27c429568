/*
 * Chat message that carries a list of RobotMessage items but draws nothing in the chat and saves
 * nothing; only its summary text and the public list are exposed to other code.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;

import com.cyrenex.music.model.RobotMessage;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

import java.util.List;

public class RobotPushMessage extends Message {

    public List<RobotMessage> mRobotMessage;

    public RobotPushMessage(TIMMessage message, List<RobotMessage> model) {
        this.message = message;
        mRobotMessage = model;
    }

    @Override
    public String getSummary() {
        return "有个人想认识你";
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder holder, final Context context) {

    }
}
