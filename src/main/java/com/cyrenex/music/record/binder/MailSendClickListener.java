/*
 * Uploads the recording's absolute path through the presenter on click. Nothing happens while
 * recordFile is null, as it is after a delete.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

class MailSendClickListener implements View.OnClickListener{
    final AudioMailRecordBinder binder;

    MailSendClickListener(
            AudioMailRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (binder.recordFile != null){
            binder.presenter.upload(binder.recordFile.getAbsolutePath());
        }
    }
}
