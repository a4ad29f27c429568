/*
 * Drives a recording session on an AudioRecordBarBinder. Each tick updates the elapsed time label
 * and stores the recorder's peak amplitude in the binder's ring of recent levels, which sets the
 * voice meter. When the timer finishes, it stops the recorder at the full duration.
 */
package com.cyrenex.music.roam.binder;

import android.os.CountDownTimer;

import app.util.CommonUtils;

class CountdownRecordTimer extends CountDownTimer {
    final AudioRecordBarBinder binder;

    CountdownRecordTimer(AudioRecordBarBinder audioRecordBarBinder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        binder = audioRecordBarBinder;
    }

    @Override
    public void onFinish() {
        // Pinning elapsedMillis to maxDuration records the full length, because the last tick may
        // leave it short.
        binder.elapsedMillis = binder.maxDuration;
        binder.recorder.stop();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: with maxDuration 60000 and 45000 ms remaining, elapsedMillis becomes 15000.
        binder.elapsedMillis = binder.maxDuration - millisUntilFinished;

        binder.mProgressBar.setText(CommonUtils.formatDuration(binder.elapsedMillis));

        int maxVoiceSize = binder.recorder.getMaxAmplitude();
        // sampleIndex keeps counting, so the modulo overwrites the oldest slot. For example, with
        // 5 slots, sample 7 goes into slot 2.
        binder.voiceLevels[(binder.sampleIndex++) % binder.voiceLevels.length] = maxVoiceSize;
        // Weighted average of the recent amplitude samples
        int[] levels = binder.voiceLevels;
        float sum = 0.0F;
        float sumOfSquares = 0.0F;
        for (int index = 0; index < levels.length; index++) {
            sum += (float) levels[index];
            sumOfSquares += (float) (levels[index] * levels[index]);
        }
        float mean = sum / levels.length;
        // This reduces to sumOfSquares / sum. For example, levels 100 and 300 give 100000 / 400 =
        // 250. If every level is zero the result is NaN, and the int cast turns NaN into 0.
        int voiceSize = (int) (sumOfSquares / (mean * mean * levels.length) * mean);
        // The sine scaling maps 0 to 0 and 16383 to 100, and it rises fastest at low levels.
        voiceSize = (int)(Math.sin(Double.valueOf(voiceSize) * Math.PI / 2 / 16383.0) * 100);
        binder.mAudioRecordVoiceView.setCurrentVoice(voiceSize);
    }
}
