package com.cyrenex.music.mail.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class MenuClickListener implements PopMenuDialog.OnMenuClickListener {
    final LongClickListener listener;

    MenuClickListener(LongClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any menu entry removes the mail, because which is not checked. The dialog is closed
     * afterwards.
     */
    @Override
    public void onMenuClick(int which, DialogInterface dialog) {
        listener.binder.postPresenter.removeMail();
        dialog.dismiss();
    }
}
