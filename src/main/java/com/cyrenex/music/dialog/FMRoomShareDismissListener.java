/*
 * Handles a click by dismissing its FMRoomShareDialog only; the dialog's listener is not called.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class FMRoomShareDismissListener implements View.OnClickListener {
    final FMRoomShareDialog dialog;

    FMRoomShareDismissListener(FMRoomShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
