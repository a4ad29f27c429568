/*
 * Collection-item handler: it passes item code 0 and the dialog to the menu listener, if one is
 * set. The dialog stays open unless the listener dismisses it.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MailBoxCollectionClickListener implements View.OnClickListener {

    final MailBoxReceiveMenuDialog dialog;

    MailBoxCollectionClickListener(MailBoxReceiveMenuDialog mailboxreceivemenudialog) {
        dialog = mailboxreceivemenudialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(0, dialog);
        }
    }


}
