/*
 * Click handler that forwards menu index 1 to the RoomChatPopWindow's listener, which is not
 * null-checked and must be set.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoomChatMenu2Listener implements View.OnClickListener {
    final RoomChatPopWindow window;

    RoomChatMenu2Listener(RoomChatPopWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.listener.onMenuSelected(1);
    }

}
