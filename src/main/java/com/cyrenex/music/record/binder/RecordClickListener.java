/*
 * Start and stop control for recording over a song. With a recorder present, a click stops
 * recording, and a take under 5000 ms is refused with a notice. With no recorder, it checks the
 * storage and record-audio permissions before starting. On start it stores the music player's
 * progress as the start time, restarts the timer and starts a new AudioRecorder.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.AudioRecorder;
import app.util.CommonUtils;

class RecordClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    RecordClickListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.binder.recorder != null) {
            // Example: 4200 ms is too short, so the recorder is not stopped here and
            // updateRunnable is posted to the record button's queue; 5000 ms or more is accepted.
            if (this.binder.recordedMillis < 5000) {
                ToastUtils.show(Application.getInstance(), "录音太短了");
                this.binder.mRecordState.post(this.binder.updateRunnable);
            } else {
                // The accepted length is handed to the presenter before the recorder stops.
                this.binder.presenter.setDuration(this.binder.recordedMillis);
                this.binder.recorder.stop();
            }
            // The record icon is reset in both branches.
            this.binder.mRecordState.setImageResource(R.drawable.ic_record_audio);
        } else if (!CommonUtils.hasPermission(Application.getInstance(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ToastUtils.show(Application.getInstance(), "采样没有获取读写SD权限,请前往应用权限设置中开放");
        } else if (!CommonUtils.hasPermission(Application.getInstance(), "android.permission.RECORD_AUDIO")) {
            ToastUtils.show(Application.getInstance(), "采样没有获取录音权限,请前往应用权限设置中开放");
        } else {
            // The start time is the music player's progress at the moment recording begins.
            this.binder.presenter.setStartTime(this.binder.musicPlayer.getProgress());
            if (this.binder.recorder == null) {
                AudioMusicRecordBinder.restartTimer(this.binder);
                this.binder.recorder = new AudioRecorder(this.binder.recorderListener);
                this.binder.recorder.start();
                this.binder.mRecordState.setImageResource(R.drawable.ic_stop_record);
            }
        }
    }
}
