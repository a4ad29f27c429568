/*
 * Click handler that dismisses a PhoneBindTipsDialog first and then, only if a listener is set,
 * reports the cancel click to it.
 */
package com.cyrenex.music.dialog;

import android.view.View;

class PhoneBindTipsCancelListener implements View.OnClickListener {
    final PhoneBindTipsDialog dialog;

    PhoneBindTipsCancelListener(PhoneBindTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onCancelClick();
        }
    }
}
