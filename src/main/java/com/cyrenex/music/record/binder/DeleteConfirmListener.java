package com.cyrenex.music.record.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class DeleteConfirmListener implements PopMenuDialog.OnMenuClickListener {
    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onMenuClick(int whichButton, DialogInterface dialog) {
        this.clickListener.presenter.deleteAudio();
        dialog.dismiss();
    }
}
