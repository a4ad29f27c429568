/*
 * Stops PlayerManager before deleting the recording, then clears recordFile. With recordFile null,
 * MailPreviewPlayClickListener and MailSendClickListener ignore clicks until a new recording is
 * set.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.music.PlayerManager;

class MailDeleteRecordClickListener implements View.OnClickListener{

    final AudioMailRecordBinder binder;

    MailDeleteRecordClickListener(AudioMailRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        PlayerManager.getInstance().stop();
        CommonUtils.deleteRecursively(binder.recordFile);
        binder.recordFile = null;
        binder.resetViews();
    }
}
