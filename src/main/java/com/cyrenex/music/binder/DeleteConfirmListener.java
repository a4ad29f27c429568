/*
 * Responds to a pick in the delete menu dialog by asking the song presenter, reached through the
 * click listener, to delete the song and then closing the dialog; the picked index is not checked.
 */
package com.cyrenex.music.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class DeleteConfirmListener implements PopMenuDialog.OnMenuClickListener {
    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onMenuClick(int index, DialogInterface dialog) {
        clickListener.presenter.deleteSong();
        // The dialog closes right after the request; the outcome arrives later through the song's
        // "deleteSuccess" property.
        dialog.dismiss();
    }
}
