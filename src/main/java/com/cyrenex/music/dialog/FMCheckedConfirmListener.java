/*
 * Handles a click on an FMCheckedDialog's confirm action. It calls the dialog's listener when one
 * is set, then always dismisses the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class FMCheckedConfirmListener implements View.OnClickListener {
    final FMCheckedDialog dialog;

    FMCheckedConfirmListener(FMCheckedDialog dialog) {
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
