/*
 * Dialog callback that, on confirm, opens RoomChatActivity for the stored room with the flag
 * false. By contrast, RoamStatusFinishListener passes true.
 */
package com.cyrenex.music.roam.binder;

import android.content.Context;

import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.roam.RoomChatActivity;

class RoomEnterConfirmListener implements FMCheckedDialog.CheckedListener {
    final Context context;
    final FMRoom room;

    RoomEnterConfirmListener(RoamBinder binder, Context ctx, FMRoom room) {
        context = ctx;
        this.room = room;
    }

    @Override
    public void confirm() {
        RoomChatActivity.start(context, room, false);
    }
}
