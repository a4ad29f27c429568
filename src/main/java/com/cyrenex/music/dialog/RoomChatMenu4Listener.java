/*
 * Click handler that forwards menu index 3 to the RoomChatPopWindow's listener, which is not
 * null-checked and must be set.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class RoomChatMenu4Listener implements View.OnClickListener {
    final RoomChatPopWindow window;

    RoomChatMenu4Listener(RoomChatPopWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.listener.onMenuSelected(3);
    }
}
