/*
 * Dismisses MenuDialog when the outside image is clicked. The cancel handler also triggers this
 * through performClick.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MenuOutsideClickListener implements View.OnClickListener {

    final MenuDialog dialog;

    MenuOutsideClickListener(MenuDialog menudialog) {
        dialog = menudialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }


}
