/*
 * Keeps only the owner of a newly published post from a parsed PostMessageModel. It draws nothing
 * in the chat, and its summary is null.
 */
package com.tencent.qcloud.timchat.model;

import android.content.Context;

import com.cyrenex.music.model.PostMessageModel;
import com.cyrenex.music.model.User;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.timchat.adapters.ChatAdapter;

/**
 * 消息体
 */
public class NewPostMessage extends Message {
    public User newPostUser;

    public NewPostMessage(TIMMessage message, PostMessageModel postMessageModel) {
        this.message = message;
        // The owner stays null when either the model or its actionParam is missing.
        if (postMessageModel != null && postMessageModel.actionParam != null) {
            newPostUser = postMessageModel.actionParam.owner;
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {

    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public void save() {

    }


}
