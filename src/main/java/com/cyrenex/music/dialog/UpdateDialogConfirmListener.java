/*
 * Confirm handler that notifies the update dialog's listener when one is set, then dismisses the
 * dialog in every case.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class UpdateDialogConfirmListener implements View.OnClickListener {

    final UpdateDialog dialog;

    UpdateDialogConfirmListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
        dialog.dismiss();
    }

}
