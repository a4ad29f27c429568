/*
 * When the room chat popup closes, this restores full window alpha on the popup's context, which
 * must be an Activity for the cast to succeed.
 */
package com.cyrenex.music.dialog;

import android.app.Activity;
import android.widget.PopupWindow;

class RoomChatDismissListener implements PopupWindow.OnDismissListener {

    final RoomChatPopWindow popWindow;

    RoomChatDismissListener(RoomChatPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onDismiss() {
        popWindow.setWindowAlpha((Activity) popWindow.context, 1.0f);
    }
}
