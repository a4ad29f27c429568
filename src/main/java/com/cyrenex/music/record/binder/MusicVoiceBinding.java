/*
 * Connects the recording screen's voice meter to its level bar. bind registers the meter and
 * installs a listener, and unbind unregisters it.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.audio.VolumeMonitor;

class MusicVoiceBinding implements LifecycleBinder {
    final AudioMusicRecordBinder binder;
    MusicVoiceBinding(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void bind() {
        binder.voiceMeter.register();
        binder.voiceMeter.setListener(new VolumeMonitor.VolumeListener() {
            @Override
            public void onVolumeChanged(int voiceLevel) {
                binder.mVoiceProgress.setProgress(voiceLevel);

                binder.mVoicePan.setVisibility(View.VISIBLE);
                // Re-posting on each volume update restarts the 500 ms delay, so the binder's
                // hideVoicePanRunnable runs only after updates stop for half a second.
                binder.mVoicePan.removeCallbacks(binder.hideVoicePanRunnable);
                binder.mVoicePan.postDelayed(binder.hideVoicePanRunnable, 500L);
            }
        });
    }

    @Override
    public void unbind() {
        binder.voiceMeter.unregister();
    }
}
