package com.cyrenex.music.record.binder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.cyrenex.music.R;

/**
 * Drives a recording capped at maxDuration. Each tick updates the progress bar, a voice
 * level and the mm:ss label.
 */
class RecordCountDownTimer extends CountDownTimer {
    final AudioMusicRecordBinder binder;

    RecordCountDownTimer(AudioMusicRecordBinder binder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.binder = binder;
    }

    @Override
    public void onFinish() {
        // Pins elapsed time to the cap, so the final duration is the full length even if the last
        // tick came earlier.
        binder.recordedMillis = binder.maxDuration;
        binder.recorder.stop();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // update duration

        binder.recordedMillis = binder.maxDuration - millisUntilFinished;

        binder.mDurationProgress.setProgress((int)binder.recordedMillis);

        //更新声音级别
        int max = binder.recorder.getMaxAmplitude();
        // amplitudes works as a ring buffer. The index only grows and is wrapped by modulo.
        binder.amplitudes[binder.tickCount++ % binder.amplitudes.length] = max;
        int[] samples = binder.amplitudes;
        float sum = 0.0f;
        float sumOfSquares = 0.0f;
        for (int i = 0; i < samples.length; i++) {
            sum += (float) samples[i];
            sumOfSquares += (float) (samples[i] * samples[i]);
        }
        float avg = sum / samples.length;
        // The level is the mean square divided by the mean. For samples 100 and 300: sum 400, avg
        // 200, squares 100000, so level = 100000 / 80000 * 200 = 250. All-zero samples give NaN,
        // which casts to 0.
        int level = (int) (sumOfSquares / (avg * avg * samples.length) * avg);
        // map the level (0..32767) onto 0..100 along a quarter sine wave
        int voice = (int) (Math.sin((double) level * Math.PI / 2.0 / 32767.0) * 100.0);
        binder.mAudioPostVoiceView.setCurrentVoice(voice);
        long seconds = binder.getRecordedSeconds();

        TextView durationView = binder.mDurationView;
        // 125 seconds shows as "02" and "05".
        durationView.setText(durationView.getResources().getString(R.string.audio_mail_duration, String.format("%02d", seconds / 60), String.format("%02d", seconds % 60)));
        binder.mDurationView.setVisibility(View.VISIBLE);
    }
}
