/*
 * Handles a pick in the audio mail manage menu by calling the presenter, which it reaches through
 * the click listener that built it.
 */
package com.cyrenex.music.profile.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class ManageMenuCallback implements PopMenuDialog.OnMenuClickListener {

    final ManageMenuClickListener listener;

    ManageMenuCallback(ManageMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuClick(int position, DialogInterface dialog) {
        // Position 1 clears the audio response and position 2 deactivates the mail; any other
        // position does nothing.
        switch (position) {
            case 1:
                listener.presenter.clearAudioResponse();
                break;
            case 2:
                listener.presenter.deactivateAudioMail();
                break;
        }
        // Runs for every position, including ones with no case.
        dialog.dismiss();
    }
}
