/*
 * Confirmation callback for a checked dialog: when the user confirms, it opens the chat screen for
 * the stored room from the stored activity, passing false as the third argument.
 */
package com.cyrenex.music.main;

import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.roam.RoomChatActivity;

class FMRoomConfirmListener implements FMCheckedDialog.CheckedListener {

    final MainActivity activity;
    final FMRoom room;

    FMRoomConfirmListener(MainActivity activity, FMRoom room) {
        this.activity = activity;
        this.room = room;
    }

    @Override
    public void confirm() {
        RoomChatActivity.start(this.activity, this.room, false);
    }
}
