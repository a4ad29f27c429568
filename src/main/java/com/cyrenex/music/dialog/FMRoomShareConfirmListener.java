/*
 * Handles a click on an FMRoomShareDialog's confirm action. It calls the dialog's listener when
 * one is set, then always dismisses the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class FMRoomShareConfirmListener implements View.OnClickListener {
    final FMRoomShareDialog dialog;

    FMRoomShareConfirmListener(FMRoomShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.confirm();
        }
        dialog.dismiss();
    }
}
