/*
 * Report-item handler: it passes item code 2 and the dialog to the menu listener when one is set,
 * and the dialog stays open.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MailBoxReportClickListener implements View.OnClickListener {

    final MailBoxReceiveMenuDialog dialog;

    MailBoxReportClickListener(MailBoxReceiveMenuDialog mailboxreceivemenudialog) {
        dialog = mailboxreceivemenudialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onItemClick(2, dialog);
        }
    }


}
