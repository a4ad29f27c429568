/*
 * Confirm-button handler for GuideDialog: it calls the dialog's confirm listener when one is set,
 * then dismisses the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class GuideConfirmClickListener implements View.OnClickListener {

    final GuideDialog dialog;

    GuideConfirmClickListener(GuideDialog guideDialog) {
        dialog = guideDialog;
    }

    @Override
    public final void onClick(View v) {

        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
        // This runs even when no listener is set, so a confirm click always closes the dialog.
        dialog.dismiss();
    }

}
