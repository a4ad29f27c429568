/*
 * Attaches a long-press handler to a mail row's view when bound and clears it when unbound. The
 * handler reaches this binder's PostPresenter to remove the mail.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.presenter.PostPresenter;

class LongClickBinder implements Bindable {
    final View view;
    /**
     * Read through the listener chain when a menu entry is chosen, so it must be the presenter of
     * the row this view shows.
     */
    final PostPresenter postPresenter;

    LongClickBinder(MailBinder mailBinder, View view, PostPresenter postPresenter) {
        this.view = view;
        this.postPresenter = postPresenter;
    }

    @Override
    public void bind() {
        // A new listener is created on each bind. It keeps a reference back to this binder rather
        // than copying the presenter.
        view.setOnLongClickListener(new LongClickListener(this));
    }

    @Override
    public void unbind() {
        view.setOnLongClickListener(null);
    }
}
