/*
 * Does the same volume-to-meter wiring as the post variant, but against the music-recording
 * binder: each reading sets the progress bar, shows the voice pan and pushes its hide back.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.audio.VolumeMonitor;

class AudioVoiceBinder implements Bindable {
    final AudioMusicRecordBinder binder;
    AudioVoiceBinder(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }
    @Override
    public void bind() {
        binder.voiceMeter.register();
        binder.voiceMeter.setListener(new VolumeMonitor.VolumeListener() {
            @Override
            public void onVolumeChanged(int progress) {
                binder.mVoiceProgress.setProgress(progress);
                binder.mVoicePan.setVisibility(View.VISIBLE);
                binder.mVoicePan.removeCallbacks(binder.hideVoicePanRunnable);
                // Each reading restarts a 500 ms countdown, so the pan stays up while readings
                // keep arriving and hides half a second after they stop.
                binder.mVoicePan.postDelayed(binder.hideVoicePanRunnable, 500L);
            }
        });
    }
    @Override
    public void unbind() {
        binder.voiceMeter.unregister();
    }
}
