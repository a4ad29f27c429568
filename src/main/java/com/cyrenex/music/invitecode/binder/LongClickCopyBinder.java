/*
 * Installs CopyCodeListener as the item view's long-click listener on bind and clears it on
 * unbind. The listener reaches the code through this binder's presenter field.
 */
package com.cyrenex.music.invitecode.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.invitecode.presenter.InviteCodePresenter;

class LongClickCopyBinder implements Bindable {
    final View view;
    final InviteCodePresenter presenter;

    LongClickCopyBinder(InviteCodeBinder binder, View view, InviteCodePresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        // Setting the listener replaces any earlier one, so binding again does not stack handlers.
        view.setOnLongClickListener(new CopyCodeListener(this));
    }

    @Override
    public void unbind() {
        // Passing null removes the long-press copy until the next bind.
        view.setOnLongClickListener(null);
    }
}
