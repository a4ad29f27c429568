/*
 * Menu callback for the delete dialog. Any item deletes the audio through the presenter of the
 * click listener that opened the dialog, and then closes the dialog.
 */
package com.cyrenex.music.record.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class DeleteMenuItemListener implements PopMenuDialog.OnMenuClickListener {
    final DeleteMenuClickListener clickListener;

    DeleteMenuItemListener(DeleteMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onMenuClick(int index, DialogInterface dialogInterface) {
        // The index is ignored, so every menu item deletes.
        this.clickListener.presenter.deleteAudio();
        dialogInterface.dismiss();
    }
}
