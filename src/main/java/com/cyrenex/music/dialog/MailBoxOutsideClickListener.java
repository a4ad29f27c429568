/*
 * Dismisses the mailbox menu when its outside image is clicked. The cancel handler also reaches
 * this code through performClick.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MailBoxOutsideClickListener implements View.OnClickListener {

    final MailBoxReceiveMenuDialog dialog;

    MailBoxOutsideClickListener(MailBoxReceiveMenuDialog mailboxreceivemenudialog) {
        dialog = mailboxreceivemenudialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }


}
