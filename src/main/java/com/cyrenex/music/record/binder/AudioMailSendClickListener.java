/*
 * Uploads the binder's recorded audio file on click, once the phone-binding check passes, by
 * passing the file's absolute path to the binder's presenter.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.music.helper.PhoneBindChecker;

class AudioMailSendClickListener implements View.OnClickListener{
    final AudioMailRecordBinder binder;
    AudioMailSendClickListener(AudioMailRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (!PhoneBindChecker.getInstance().checkPhoneBound(v.getContext())) {
            return;
        }

        // With no recording yet, the click is ignored.
        if (binder.recordFile != null) {
            binder.presenter.upload(binder.recordFile.getAbsolutePath());
        }
    }
}
