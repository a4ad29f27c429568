/*
 * Click handler that notifies the FMRoomShareDialog's listener if one is set, then dismisses the
 * dialog, so the listener runs first.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoomShareConfirmListener implements View.OnClickListener {
    final FMRoomShareDialog dialog;

    RoomShareConfirmListener(FMRoomShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.confirm();
        }
        dialog.dismiss();
    }
}
