/*
 * Starts a recording on an AudioRecordBarBinder when tapped, but only once both the external
 * storage write permission and the audio record permission are granted. If either is missing, a
 * toast is shown and nothing starts.
 */
package com.cyrenex.music.roam.binder;

import android.Manifest;
import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.audio.AudioRecorder;

class RecordPermissionClickListener implements View.OnClickListener {
    final AudioRecordBarBinder binder;

    RecordPermissionClickListener(AudioRecordBarBinder audioRecordBarBinder) {
        binder = audioRecordBarBinder;
    }

    @Override
    public void onClick(View v) {
        // Storage is checked before the microphone, so when both are missing only the storage
        // toast appears.
        if(!permissions.dispatcher.PermissionUtils.hasSelfPermissions(Application.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            ToastUtils.show(Application.getInstance(), "采样没有获取读写SD权限,请前往应用权限设置中开放");
            return;
        } else if(!permissions.dispatcher.PermissionUtils.hasSelfPermissions(Application.getInstance(), Manifest.permission.RECORD_AUDIO)){
            ToastUtils.show(Application.getInstance(), "采样没有获取录音权限,请前往应用权限设置中开放");
            return;
        } else if(binder.recorder == null){
            AudioRecordBarBinder.startTimer(binder);
            binder.recorder = new AudioRecorder(binder.recorderListener);
            binder.recorder.start();
        }
    }
}
