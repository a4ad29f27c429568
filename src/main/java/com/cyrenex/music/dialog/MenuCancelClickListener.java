/*
 * Cancel handler for MenuDialog: it performs a click on the outside image, whose listener
 * dismisses the dialog.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MenuCancelClickListener implements View.OnClickListener {

    final MenuDialog dialog;

    MenuCancelClickListener(MenuDialog menudialog) {
        dialog = menudialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.mOutSide.performClick();
    }


}
