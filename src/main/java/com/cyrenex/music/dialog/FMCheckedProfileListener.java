/*
 * Handles a click by opening ProfileActivity for the dialog's room owner, using the dialog's
 * context. It does not dismiss the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

import com.cyrenex.music.profile.ProfileActivity;

class FMCheckedProfileListener implements View.OnClickListener {
    final FMCheckedDialog dialog;

    FMCheckedProfileListener(FMCheckedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ProfileActivity.start(dialog.getContext(), dialog.room.owner);
    }
}
