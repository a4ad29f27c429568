/*
 * Click handler for the room chat popup's first option. It forwards index 0 to the popup's
 * listener, which must be set before any click.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoomChatOption0Listener implements View.OnClickListener {

    final RoomChatPopWindow popWindow;

    RoomChatOption0Listener(RoomChatPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        popWindow.listener.onMenuSelected(0);
    }

}
