/*
 * Click handler that opens ProfileActivity for the owner of the FMCheckedDialog's room, using the
 * dialog's context; it does not dismiss the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import com.cyrenex.music.profile.ProfileActivity;

class CheckedDialogProfileListener implements View.OnClickListener {
    final FMCheckedDialog dialog;

    CheckedDialogProfileListener(FMCheckedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity.start(dialog.getContext(), dialog.room.owner);
    }
}
