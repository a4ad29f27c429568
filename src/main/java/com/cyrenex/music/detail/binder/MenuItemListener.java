/*
 * Handles a click in the report menu by filing a report with code 6 through the presenter and then
 * closing the dialog.
 */
package com.cyrenex.music.detail.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class MenuItemListener implements PopMenuDialog.OnMenuClickListener {
    final MenuClickListener menuClickListener;

    MenuItemListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void onMenuClick(int position, DialogInterface dialog) {
        // The position is ignored, so every menu item sends the same report code.
        menuClickListener.presenter.report(6);
        dialog.dismiss();

    }
}
