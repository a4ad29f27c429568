/*
 * Cancel handler for the mailbox menu: it clicks the dialog's outside image in code, so cancel
 * reuses MailBoxOutsideClickListener and dismisses the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MailBoxCancelClickListener implements View.OnClickListener {

    final MailBoxReceiveMenuDialog dialog;

    MailBoxCancelClickListener(MailBoxReceiveMenuDialog mailboxreceivemenudialog) {
        dialog = mailboxreceivemenudialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.mOutSide.performClick();
    }


}
