/*
 * Click handler that opens the chat screen carrying a call message for the dialog's user and type,
 * then dismisses that dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import com.tencent.qcloud.timchat.ui.ChatActivity;

class ChatCallNavListener implements View.OnClickListener {

    final RoamCallMessageConfirmDialog dialog;

    ChatCallNavListener(RoamCallMessageConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.navToChatWithCallMessage(dialog.getContext(), dialog.user, dialog.type);
        dialog.dismiss();
    }

}
