/*
 * Handles a choice in the delete pop-up menu. It resolves the post presenter either from a
 * PostLongClickListener's binder or from a MenuLongClickListener's menu binder. onMenuClick uses
 * only that presenter, which is why the second constructor can leave listener null.
 */
package com.cyrenex.music.mail.binder;

import android.content.DialogInterface;

import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.presenter.PostPresenter;

class MenuItemClickListener implements PopMenuDialog.OnMenuClickListener {

    final PostLongClickListener listener;
    final PostPresenter presenter;

    MenuItemClickListener(PostLongClickListener listener) {
        this.listener = listener;
        // The presenter is taken from the listener's binder at construction, so later changes to
        // that binder are not seen.
        this.presenter = listener.binder.presenter;
    }

    MenuItemClickListener(MenuLongClickListener listener) {
        this.listener = null;
        this.presenter = listener.menuBinder.presenter;
    }

    @Override
    public void onMenuClick(int which, DialogInterface dialog) {
        // Every menu choice removes the mail, whichever index was clicked, then closes the dialog.
        presenter.removeMail();
        dialog.dismiss();
    }
}
