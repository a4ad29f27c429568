/*
 * Drives a voice mail recording that counts down from the binder's maxDuration. Each tick updates
 * the elapsed time, the progress bar, a smoothed voice level and the mm:ss label. The finish stops
 * the recorder. All state lives on AudioMailRecordBinder (recordedMillis, the amplitudes ring and
 * tickCount) and is shared with that binder.
 */
package com.cyrenex.music.record.binder;

import android.os.CountDownTimer;
import android.view.View;

import com.cyrenex.music.R;

class MailRecordTimer extends CountDownTimer {
    final AudioMailRecordBinder binder;

    MailRecordTimer(AudioMailRecordBinder audioMailRecordBinder, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.binder = audioMailRecordBinder;
    }

    @Override
    public void onFinish() {
        // On finish the elapsed time is pinned to the full maximum, since the last tick can fall
        // short of it.
        this.binder.recordedMillis = this.binder.maxDuration;
        this.binder.recorder.stop();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Elapsed time is the maximum minus the time remaining, e.g. maxDuration 60000 with 45000
        // left gives 15000 ms.
        this.binder.recordedMillis = this.binder.maxDuration - millisUntilFinished;
        this.binder.mDurationProgress.setProgress((int) this.binder.recordedMillis);

        int maxAmplitude = this.binder.recorder.getMaxAmplitude();
        // amplitudes is a ring buffer: tickCount modulo its length picks the slot to overwrite, so
        // only the latest samples count.
        this.binder.amplitudes[(this.binder.tickCount++) % this.binder.amplitudes.length] = maxAmplitude;

        // Map the recent amplitudes onto a 0-100 voice level
        float volumeavg = 0.0f;
        float volumestd = 0.0f;
        for (int i = 0; i < this.binder.amplitudes.length; i++) {
            volumeavg += this.binder.amplitudes[i];
            volumestd += this.binder.amplitudes[i] * this.binder.amplitudes[i];
        }
        volumeavg /= this.binder.amplitudes.length;
        // This is the mean of squares divided by the mean. Example: samples {100, 300} give avg
        // 200 and sum of squares 100000, so 100000 / (40000 * 2) = 1.25, and 1.25 * 200 = 250.
        // All-zero samples give 0/0, and that NaN casts to 0.
        int volume = (int) (volumestd / (volumeavg * volumeavg * this.binder.amplitudes.length) * volumeavg);
        // A quarter sine wave maps volume 0..32767 onto 0..100 and lifts quiet levels, e.g. 16383
        // gives about 70.
        double voiceLevel = (100.0d * Math.sin((((double) volume) * Math.PI) / 2.0d / 32767.0d));
        this.binder.mAudioPostVoiceView.setCurrentVoice((int) voiceLevel);
        long seconds = this.binder.getRecordedSeconds();
        // Seconds become zero-padded minutes and seconds, e.g. 75 gives "01" and "15".
        this.binder.mDurationView.setText(this.binder.mDurationView.getResources().getString(R.string.audio_mail_duration, new Object[]{String.format("%02d", new Object[]{Long.valueOf(seconds / 60)}), String.format("%02d", new Object[]{Long.valueOf(seconds % 60)})}));
        this.binder.mDurationView.setVisibility(View.VISIBLE);
    }
}
