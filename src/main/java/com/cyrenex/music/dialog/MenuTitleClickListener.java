/*
 * Title handler: it passes code 0 and the dialog to the menu listener if one is set, and leaves
 * the dialog open.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MenuTitleClickListener implements View.OnClickListener {

    final MenuDialog dialog;

    MenuTitleClickListener(MenuDialog menudialog) {
        dialog = menudialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onMenuClick(0, dialog);
        }

    }


}
