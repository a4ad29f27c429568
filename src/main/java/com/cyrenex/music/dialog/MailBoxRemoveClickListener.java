/*
 * Remove-item handler: it passes item code 1 and the dialog to the menu listener when one is set,
 * and does not dismiss the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MailBoxRemoveClickListener implements View.OnClickListener {

    final MailBoxReceiveMenuDialog dialog;

    MailBoxRemoveClickListener(MailBoxReceiveMenuDialog mailboxreceivemenudialog) {
        dialog = mailboxreceivemenudialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(1, dialog);
        }
    }


}
