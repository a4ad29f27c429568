/*
 * Handles a click by dismissing its FMCheckedDialog without calling the dialog's listener.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class FMCheckedDismissListener implements View.OnClickListener {
    final FMCheckedDialog dialog;

    FMCheckedDismissListener(FMCheckedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
