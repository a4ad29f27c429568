package com.tencent.qcloud.presentation.viewfeatures;

import com.cyrenex.music.model.Post;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * The chat screen as its presenter and input panel see it.
 */
public interface ChatView extends MvpView {

    /**
     * One new or updated message.
     */
    void showMessage(TIMMessage message);

    /**
     * A page of history, newest first.
     */
    void showMessage(List<TIMMessage> messages);

    void showRevokeMessage(TIMMessageLocator locator);

    void clearAllMessage();

    void loadIfMessagesNull();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void onResending(TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void showLoading(boolean visible);

    void showToast(String text);

    void sendImage();

    void sendText();

    void sendText(Post post);

    void sendVoice(long time, String path);

    void sending();

    void shareSong();
}
