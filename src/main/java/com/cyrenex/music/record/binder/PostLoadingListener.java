/*
 * Shows a sending label on the send button while the post presenter reports that it is loading.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.presenter.PropertyListener;

class PostLoadingListener implements PropertyListener {
    final AudioPostRecordBinder binder;

    PostLoadingListener(AudioPostRecordBinder audioPostRecordBinder) {
        this.binder = audioPostRecordBinder;
    }

    @Override // com.cyrenex.common.presenter.PropertyListener
    public void propertyChanged() {
        // A false loading state leaves the label unchanged; PostSendResultListener sets it back.
        if (this.binder.presenter.getLoading()) {
            this.binder.mSend.setText("发送中...");
        }
    }
}
