/*
 * Selects the first of three menu entries in the roam-set dialog, clears the other two, and
 * reports mode 2 to the dialog's listener.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoamSetPopMenuClickListener implements View.OnClickListener {

    final RoamSetPopDialog dialog;

    RoamSetPopMenuClickListener(RoamSetPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The early return keeps repeated taps on an already selected entry from calling
        // onModeSelected again.
        if (dialog.menu1.isSelected()) {
            return;
        }
        dialog.menu1.setSelected(true);
        dialog.menu2.setSelected(false);
        dialog.menu3.setSelected(false);
        dialog.listener.onModeSelected(2);
    }
}
