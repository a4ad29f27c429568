/*
 * Counts down the recording limit. Each tick updates the elapsed time, the progress bar, a rolling
 * voice level and the mm:ss label, and the recorder is stopped when time runs out. Recorded time
 * and the amplitude ring buffer live on the owning binder.
 */
package com.cyrenex.music.record.binder;

import android.os.CountDownTimer;
import android.view.View;

import com.cyrenex.music.R;

class VoiceLevelTimer extends CountDownTimer {
    final AudioMusicRecordBinder binder;
    VoiceLevelTimer(AudioMusicRecordBinder binder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.binder = binder;
    }
    @Override
    public void onFinish() {
        binder.recordedMillis = binder.maxDuration;
        binder.recorder.stop();
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Example: maxDuration 60000 with 45000 left gives 15000 recorded.
        binder.recordedMillis = binder.maxDuration - millisUntilFinished;
        binder.mDurationProgress.setProgress((int) binder.recordedMillis);
        int amp = binder.recorder.getMaxAmplitude();
        // Taking tickCount modulo the array length makes a ring buffer that overwrites the oldest
        // sample once the array is full.
        binder.amplitudes[binder.tickCount++ % binder.amplitudes.length] = amp;

        // Estimate the voice level from the recent amplitudes and map it onto 0..100
        int[] amplitudes = binder.amplitudes;
        float sum = 0.0F;
        float sumOfSquares = 0.0F;
        for (int i = 0; i < amplitudes.length; i++) {
            sum += (float) amplitudes[i];
            sumOfSquares += (float) (amplitudes[i] * amplitudes[i]);
        }
        float mean = sum / amplitudes.length;
        // This reduces to mean square over mean; amplitudes all 1000 give a level of 1000, and all
        // zeros give 0/0 = NaN, which casts to 0.
        int level = (int) (sumOfSquares / (mean * mean * amplitudes.length) * mean);
        // A quarter sine period maps 0..32767 onto 0..100 and rises fastest at low levels: level
        // 1000 gives 4, and 32767 gives 100.
        int voice = (int) (Math.sin((double) level * Math.PI / 2.0 / 32767.0) * 100.0);
        binder.mAudioPostVoiceView.setCurrentVoice(voice);
        long seconds = binder.getRecordedSeconds();
        // For example, 75 seconds renders as 01 and 15.
        binder.mDurationView.setText(
                binder.mDurationView.getResources()
                        .getString(
                                R.string.audio_mail_duration,
                                String.format("%02d", seconds / 60),
                                String.format("%02d", seconds % 60)));
        binder.mDurationView.setVisibility(View.VISIBLE);

    }
}
