/*
 * Click handler that only dismisses its FMCheckedDialog, with no listener call, unlike the confirm
 * handler.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class CheckedDialogDismissListener implements View.OnClickListener {
    final FMCheckedDialog dialog;

    CheckedDialogDismissListener(FMCheckedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
