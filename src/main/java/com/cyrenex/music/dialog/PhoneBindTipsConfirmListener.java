/*
 * Click handler that dismisses a PhoneBindTipsDialog first and then, only if a listener is set,
 * reports the confirm click to it.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class PhoneBindTipsConfirmListener implements View.OnClickListener {
    final PhoneBindTipsDialog dialog;

    PhoneBindTipsConfirmListener(PhoneBindTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
