/*
 * Click handler for the room chat popup's third option. It forwards index 2 to the popup's
 * listener, which must be set before any click.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoomChatOption2Listener implements View.OnClickListener {

    final RoomChatPopWindow popWindow;

    RoomChatOption2Listener(RoomChatPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        popWindow.listener.onMenuSelected(2);
    }

}
