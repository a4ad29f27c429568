/*
 * First-entry handler: it passes code 1 and the dialog to the menu listener if one is set, and the
 * dialog stays open.
 */
package com.cyrenex.music.dialog;

import android.view.View;

final class MenuFirstClickListener implements View.OnClickListener {

    final MenuDialog dialog;

    MenuFirstClickListener(MenuDialog menudialog) {
        dialog = menudialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onMenuClick(1, dialog);
        }

    }


}
