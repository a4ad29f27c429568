/*
 * Click handler that reports a cancel to the LicencesDialog's listener, passing the dialog, if a
 * listener is set; it does not dismiss the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class LicencesCancelListener implements View.OnClickListener {
    final LicencesDialog dialog;

    LicencesCancelListener(LicencesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(dialog);
        }
    }
}
