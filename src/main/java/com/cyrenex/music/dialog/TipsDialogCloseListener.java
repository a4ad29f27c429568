/*
 * Close-button handler that only dismisses the tips dialog it was built with.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class TipsDialogCloseListener implements View.OnClickListener {

    final TipsDialog dialog;

    TipsDialogCloseListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
