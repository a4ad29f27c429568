/*
 * Counts down a post recording from the binder's maxDuration. Each tick updates the elapsed time,
 * the progress bar and the mm:ss label, and stores the recorder's latest amplitude in the binder's
 * ring. The finish pins the elapsed time to the maximum and stops the recorder. Unlike
 * MailRecordTimer, it computes no voice level.
 */
package com.cyrenex.music.record.binder;

import android.os.CountDownTimer;
import android.view.View;

import com.cyrenex.music.R;

class PostRecordTimer extends CountDownTimer {
    final AudioPostRecordBinder binder;

    PostRecordTimer(AudioPostRecordBinder audioPostRecordBinder, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.binder = audioPostRecordBinder;
    }

    @Override
    public void onFinish() {
        // The last tick can fall short of the maximum, so the finish sets the elapsed time to the
        // full maximum.
        this.binder.recordedMillis = this.binder.maxDuration;
        this.binder.recorder.stop();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: maxDuration 60000 with 20000 left gives 40000 ms elapsed.
        this.binder.recordedMillis = this.binder.maxDuration - millisUntilFinished;
        this.binder.mDurationProgress.setProgress((int) this.binder.recordedMillis);

        int maxAmplitude = this.binder.recorder.getMaxAmplitude();
        // tickCount modulo the array length walks the ring, overwriting the oldest slot.
        this.binder.amplitudes[(this.binder.tickCount++) % this.binder.amplitudes.length] = maxAmplitude;

        long seconds = this.binder.getRecordedSeconds();
        this.binder.mDurationView.setText(this.binder.mDurationView.getResources().getString(R.string.audio_mail_duration, new Object[]{String.format("%02d", new Object[]{Long.valueOf(seconds / 60)}), String.format("%02d", new Object[]{Long.valueOf(seconds % 60)})}));
        this.binder.mDurationView.setVisibility(View.VISIBLE);
    }
}
