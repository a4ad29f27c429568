/*
 * Confirm callback for a delete menu: whichever menu button is clicked, it has the presenter held
 * by the wrapped DeleteMenuClickListener delete the audio, then dismisses the dialog.
 */
package com.cyrenex.music.record.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class DeleteConfirmListener implements PopMenuDialog.OnMenuClickListener {
    final DeleteMenuClickListener clickListener;

    DeleteConfirmListener(DeleteMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onMenuClick(int whichButton, DialogInterface dialog) {
        this.clickListener.presenter.deleteAudio();
        dialog.dismiss();
    }
}
