package com.cyrenex.music.roam.binder;

import android.view.View;

/**
 * The remove button drops the recording in progress; the recorder's cancel callback then resets
 * the bar.
 */
class RecordCancelClickListener implements View.OnClickListener {
    final AudioRecordBarBinder binder;

    RecordCancelClickListener(AudioRecordBarBinder audioRecordBarBinder) {
        binder = audioRecordBarBinder;
    }

    @Override
    public void onClick(View v) {
        binder.stopRecording();
    }
}
