/*
 * Handles a pick in the report menu by reporting the post and closing the dialog.
 */
package com.cyrenex.music.detail.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;

class ReportMenuItemListener implements PopMenuDialog.OnMenuClickListener {

    final ReportMenuClickListener listener;

    ReportMenuItemListener(ReportMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMenuClick(int which, DialogInterface dialog) {

        // The which index is ignored, so every menu item sends the same report code.
        listener.presenter.report(6);
        dialog.dismiss();
    }
}
