/*
 * Click handler that makes menu2 the only selected item of RoamSetPopDialog and reports mode 1 to
 * its listener.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoamSetMenu2Listener implements View.OnClickListener {
    final RoamSetPopDialog dialog;

    RoamSetMenu2Listener(RoamSetPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A tap on the item that is already selected returns early, so the listener is not called
        // again.
        if (dialog.menu2.isSelected()) {
            return;
        }
        dialog.menu2.setSelected(true);
        dialog.menu1.setSelected(false);
        dialog.menu3.setSelected(false);
        dialog.listener.onModeSelected(1);
    }
}
