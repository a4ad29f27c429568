/*
 * Click handler that dismisses its TipsDialog and does nothing else; it makes no listener call.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class TipsDialogDismissListener implements View.OnClickListener {
    final TipsDialog dialog;

    TipsDialogDismissListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
