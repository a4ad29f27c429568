/*
 * Shows a sending label on the send button while the music record presenter reports that it is
 * loading.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.presenter.PropertyListener;

class MusicLoadingListener implements PropertyListener {
    final AudioMusicRecordBinder binder;

    MusicLoadingListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override // com.cyrenex.common.presenter.PropertyListener
    public void propertyChanged() {
        // A false loading state leaves the label as it is; this listener never resets it.
        if (this.binder.presenter.getLoading()) {
            this.binder.mSend.setText("发送中...");
        }
    }
}
