/*
 * While bound, shows the system volume in a pop-up panel. Each volume change sets the progress
 * bar, shows the panel and reschedules the panel's hiding.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.audio.VolumeMonitor;

class MailVoiceBinder implements Bindable {
    final AudioMailRecordBinder binder;

    MailVoiceBinder(AudioMailRecordBinder audioMailRecordBinder) {
        this.binder = audioMailRecordBinder;
    }

    @Override
    public void bind() {
        this.binder.volumeMonitor.register();
        this.binder.volumeMonitor.setListener(new VolumeMonitor.VolumeListener() {
            @Override
            public void onVolumeChanged(int volume) {
                binder.mVoiceProgress.setProgress(volume);
                binder.mVoicePan.setVisibility(View.VISIBLE);
                // The pending hide is removed before a new one is posted, so the panel hides 500
                // ms after the last change rather than the first.
                binder.mVoicePan.removeCallbacks(binder.hideVoicePanRunnable);
                binder.mVoicePan.postDelayed(binder.hideVoicePanRunnable, 500);
            }
        });
    }

    @Override
    public void unbind() {
        this.binder.volumeMonitor.unregister();
    }
}
