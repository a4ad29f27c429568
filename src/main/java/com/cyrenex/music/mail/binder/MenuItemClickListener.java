package com.cyrenex.music.mail.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class MenuItemClickListener implements PopMenuDialog.OnMenuClickListener {

    final PostLongClickListener listener;

    MenuItemClickListener(PostLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuClick(int which, DialogInterface dialog) {
        // Every menu choice removes the post, whichever index was clicked, then closes the dialog.
        listener.binder.presenter.removePost();
        dialog.dismiss();
    }
}
