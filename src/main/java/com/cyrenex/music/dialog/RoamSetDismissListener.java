/*
 * Dismiss handler for RoamSetPopDialog that restores the host Activity window to full opacity,
 * undoing the 0.9 alpha set at construction.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.widget.PopupWindow;

class RoamSetDismissListener implements PopupWindow.OnDismissListener {
    final RoamSetPopDialog dialog;

    RoamSetDismissListener(RoamSetPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        dialog.setWindowAlpha((Activity) dialog.context, 1f);
    }
}
