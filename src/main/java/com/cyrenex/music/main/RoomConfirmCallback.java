/*
 * Opens the chat screen for the given room when the user confirms the checked dialog, passing
 * false through to RoomChatActivity.start.
 */
package com.cyrenex.music.main;

import com.cyrenex.music.dialog.FMCheckedDialog;
import com.cyrenex.music.model.FMRoom;
import com.cyrenex.music.roam.RoomChatActivity;

class RoomConfirmCallback implements FMCheckedDialog.CheckedListener {

  final MainActivity activity;
  final FMRoom room;

  RoomConfirmCallback(MainActivity activity, FMRoom room) {
    this.activity = activity;
    this.room = room;
  }

  @Override
  public void confirm() {
    RoomChatActivity.start(activity, room, false);
  }
}
