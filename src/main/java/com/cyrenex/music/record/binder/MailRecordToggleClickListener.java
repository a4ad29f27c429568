/*
 * Starts or ends a mail recording, depending on whether binder.recorder is set. Starting needs
 * both storage-write and record-audio permission; a missing one shows its own toast and returns
 * without touching the recorder. A start restarts the binder's timer, creates a recorder that
 * reports to binder.recorderListener, and swaps the icon to the stop image.
 */
package com.cyrenex.music.record.binder;

import android.Manifest;
import android.view.View;

import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.AudioRecorder;
import com.cyrenex.common.toast.ToastUtils;

class MailRecordToggleClickListener implements View.OnClickListener{

    final AudioMailRecordBinder binder;

    MailRecordToggleClickListener(AudioMailRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.recorder != null){
            // Recordings shorter than 5 seconds are not stopped
            if (binder.recordedMillis < 5000){
                ToastUtils.show(Application.getInstance(), "录音太短了");
                // Posts cancelRunnable on mRecordState's queue, which cancels the short recording.
                binder.mRecordState.post(binder.cancelRunnable);
            }else {
                // At 5000 ms or more, e.g. recordedMillis 5000, the recorder is stopped directly.
                binder.recorder.stop();
            }
            // The record icon is restored on both branches.
            binder.mRecordState.setImageResource(R.drawable.ic_record_audio);
        }else{
            if (!permissions.dispatcher.PermissionUtils
                    .hasSelfPermissions(Application.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                ToastUtils.show(Application.getInstance(), "采样没有获取读写SD权限,请前往应用权限设置中开放");
                return;
            }

            // Checked after storage, so a user missing both permissions sees only the storage
            // toast.
            if (!permissions.dispatcher.PermissionUtils
                    .hasSelfPermissions(Application.getInstance(), Manifest.permission.RECORD_AUDIO)){
                ToastUtils.show(Application.getInstance(), "采样没有获取录音权限,请前往应用权限设置中开放");
                return;
            }

            if (binder.recorder == null){
                AudioMailRecordBinder.restartTimer(binder);
                binder.recorder = new AudioRecorder(binder.recorderListener);
                binder.recorder.start();
                binder.mRecordState.setImageResource(R.drawable.ic_stop_record);
            }
        }
    }
}
