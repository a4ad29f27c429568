/*
 * Handles a click by dismissing its RoamCallMessageConfirmDialog and nothing else, so no
 * confirmation callback runs.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoamCallConfirmDismissListener implements View.OnClickListener {
    final RoamCallMessageConfirmDialog dialog;

    RoamCallConfirmDismissListener(RoamCallMessageConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
