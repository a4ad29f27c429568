/*
 * Click handler that makes menu3 the only selected item of RoamSetPopDialog and reports mode 0 to
 * its listener.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoamSetMenu3Listener implements View.OnClickListener {
    final RoamSetPopDialog dialog;

    RoamSetMenu3Listener(RoamSetPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap on the item that is already selected returns early, so the mode is not reported
        // twice.
        if (dialog.menu3.isSelected()) {
            return;
        }
        dialog.menu3.setSelected(true);
        dialog.menu1.setSelected(false);
        dialog.menu2.setSelected(false);
        dialog.listener.onModeSelected(0);
    }
}
