/*
 * Shows a sending label on the send button while the mail presenter reports that it is loading.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.presenter.PropertyListener;

class MailLoadingListener implements PropertyListener {
    final AudioMailRecordBinder binder;

    MailLoadingListener(AudioMailRecordBinder audioMailRecordBinder) {
        this.binder = audioMailRecordBinder;
    }

    @Override // com.cyrenex.common.presenter.PropertyListener
    public void propertyChanged() {
        // A false loading state leaves the label unchanged; MailSendResultListener sets it back.
        if (this.binder.presenter.getLoading()) {
            this.binder.mSend.setText("发送中...");
        }
    }
}
