/*
 * View contract for chat screens that extends MvpView with toast, draft display, loading and song
 * sharing.
 */
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

public interface ChatInterface extends MvpView {
    void showToast(String message);

    void showDraft(TIMMessageDraft message);

    void showLoading();

    void shareSong();
}
