/*
 * Cancel handler that notifies the update dialog's listener when one is set, then dismisses the
 * dialog in every case.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class UpdateDialogCancelListener implements View.OnClickListener {

    final UpdateDialog dialog;

    UpdateDialogCancelListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
        dialog.dismiss();
    }

}
