/*
 * Toggles audio mail recording from the binder's record-state button, using a non-null recorder as
 * the "recording" flag. While recording, a click cancels takes under five seconds through the
 * binder's cancelRunnable or stops the recorder otherwise, then restores the record icon. While
 * idle, a click requests record permission, checks phone binding, replaces any countdown timer,
 * resets the views, then creates and starts a new AudioRecorder and shows the stop icon.
 */
package com.cyrenex.music.record.binder;

import android.content.Context;
import android.view.View;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.helper.PhoneBindChecker;
import com.cyrenex.music.main.BasePermissionListener;
import com.cyrenex.music.main.PermissionHelper;
import com.cyrenex.music.audio.AudioRecorder;

import android.os.CountDownTimer;

class RecordButtonClickListener implements View.OnClickListener {
    final AudioMailRecordBinder binder;

    RecordButtonClickListener(AudioMailRecordBinder audioMailRecordBinder) {
        this.binder = audioMailRecordBinder;
    }

    @Override
    public void onClick(View view) {
        if (this.binder.recorder != null) {
            // Recordings shorter than five seconds are discarded
            if (this.binder.recordedMillis < 5000) {
                ToastUtils.show(Application.getInstance(), "");
                // Posting to the button's queue runs the cancellation after this click handler
                // returns, instead of inside it.
                binder.mRecordState.post(binder.cancelRunnable);
            } else {
                this.binder.recorder.stop();
            }
            this.binder.mRecordState.setImageResource(R.drawable.ic_record_audio);
        } else {
            final Context context = this.binder.mRecordState.getContext();
            // Permission requests need a BaseActivity, so a click from any other context does
            // nothing.
            if (context instanceof BaseActivity) {
                PermissionHelper.requestRecordPermission((BaseActivity) context, new BasePermissionListener() {
                    @Override
                    public void onPermissionGaranted(int what) {
                        if (PhoneBindChecker.getInstance().checkPhoneBound((BaseActivity) context)) {
                            // Rechecked inside the callback so a recorder created after the click
                            // is not replaced by a second one.
                            if (RecordButtonClickListener.this.binder.recorder == null) {
                                AudioMailRecordBinder audioMailRecordBinder = RecordButtonClickListener.this.binder;
                                CountDownTimer countDownTimer = audioMailRecordBinder.countDownTimer;
                                // The previous timer is cancelled and cleared so two timers do not
                                // drive the same binder.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    audioMailRecordBinder.countDownTimer = null;
                                }
                                audioMailRecordBinder.countDownTimer = new MailRecordTimer(audioMailRecordBinder, audioMailRecordBinder.maxDuration, 40);
                                RecordButtonClickListener.this.binder.resetViews();
                                // The binder's recorderListener receives the recorder's events.
                                RecordButtonClickListener.this.binder.recorder = new AudioRecorder(RecordButtonClickListener.this.binder.recorderListener);
                                RecordButtonClickListener.this.binder.recorder.start();
                                RecordButtonClickListener.this.binder.mRecordState.setImageResource(R.drawable.ic_stop_record);

                            }
                        }

                    }
                });
            }
        }
    }
}
