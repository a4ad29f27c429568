package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

/**
 * Recordings shorter than 1000 ms are not stopped normally. They get a toast, are handed to
 * cancelRunnable, and the recording layout is hidden.
 */
class RecordStopClickListener implements View.OnClickListener {
    final AudioRecordBarBinder binder;

    RecordStopClickListener(AudioRecordBarBinder audioRecordBarBinder) {
        binder = audioRecordBarBinder;
    }

    @Override
    public void onClick(View v) {
        if (binder.recorder != null) {
            // elapsedMillis changes only on timer ticks, so it can lag the real time by up to one
            // tick interval.
            if (binder.elapsedMillis < 1000) {
                ToastUtils.show(Application.getInstance(), "录音太短了");
                binder.audioButton.post(binder.cancelRunnable);
                binder.recordingLayout.setVisibility(View.GONE);
            } else {
                binder.recorder.stop();
            }
        }
    }
}
