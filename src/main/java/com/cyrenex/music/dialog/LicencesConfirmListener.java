/*
 * Click handler that reports a confirm to the LicencesDialog's listener, passing the dialog, if a
 * listener is set; it does not dismiss the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class LicencesConfirmListener implements View.OnClickListener {
    final LicencesDialog dialog;

    LicencesConfirmListener(LicencesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(dialog);
        }
    }
}
