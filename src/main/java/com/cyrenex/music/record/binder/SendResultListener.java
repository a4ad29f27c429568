/*
 * Handles the send result: it resets the send button label, then on success leaves the screen
 * through the activity's back handling, or on failure shows a retry toast and stays.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

class SendResultListener implements PropertyListener {
    final AudioMusicRecordBinder binder;
    SendResultListener(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }
    @Override
    public void propertyChanged() {
        boolean success = binder.presenter.getSuccess();
        binder.mSend.setText("发送");
        if (success) {
            binder.fragment.getActivity().onBackPressed();
        } else {
            ToastUtils.show(Application.getInstance(), "发送失败, 请重试");
            binder.mSend.setText("发送");
        }
    }
}
