/*
 * Acts on the new mail menu choice for the profile user. Item 1 opens the audio mail recorder and
 * item 2 opens the text mail editor, each started with the user from the presenter that
 * RecordClickListener holds.
 */
package com.cyrenex.music.profile.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.mail.MailEditActivity;
import com.cyrenex.music.record.AudioMailRecordActivity;

class RecordMenuListener implements PopMenuDialog.OnMenuClickListener {
    final RecordClickListener listener;

    RecordMenuListener(RecordClickListener recordClickListener) {
        this.listener = recordClickListener;
    }

    public void onMenuClick(int id, DialogInterface dlg) {
        switch (id) {
            case 1:
                // Reads the fragment and the user again when the item is picked, so it uses the
                // presenter's user at that moment.
                AudioMailRecordActivity.startWithUser(listener.fragment.getActivity(), listener.presenter.getUser());
                break;
            case 2:
                MailEditActivity.startWithUser(listener.fragment.getContext(), listener.presenter.getUser());
                break;
        }
        // Closes the menu after every pick, including ids other than 1 and 2, which start nothing.
        dlg.dismiss();
    }
}
