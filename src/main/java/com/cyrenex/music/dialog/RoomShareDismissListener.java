/*
 * Click handler that only dismisses its FMRoomShareDialog, without notifying any listener, unlike
 * the confirm handler.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoomShareDismissListener implements View.OnClickListener {
    final FMRoomShareDialog dialog;

    RoomShareDismissListener(FMRoomShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
