/*
 * Handles the end of a post send. It restores the send button label, then leaves the screen on
 * success or shows a retry notice on failure.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

class PostSendResultListener implements PropertyListener {
    final AudioPostRecordBinder binder;

    PostSendResultListener(AudioPostRecordBinder audioPostRecordBinder) {
        this.binder = audioPostRecordBinder;
    }

    @Override
    public void propertyChanged() {
        boolean success = this.binder.presenter.getSuccess();
        this.binder.mSend.setText("发送");
        if (success) {
            // On success the screen closes through the host activity's back handling.
            this.binder.fragment.getActivity().onBackPressed();
        } else {
            ToastUtils.show(Application.getInstance(), "发送失败, 请重试");
            this.binder.mSend.setText("发送");
        }
    }
}
