/*
 * Click handler for RecordDialog's confirm view. It holds its dialog and reads that dialog's
 * action listener field on each click.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class RecordConfirmClickListener implements View.OnClickListener {

    final RecordDialog dialog;

    RecordConfirmClickListener(RecordDialog recorddialog) {
        dialog = recorddialog;
    }

    @Override
    public final void onClick(View v) {
        RecordDialog.OnRecordActionListener listener = dialog.listener;
    }


}
