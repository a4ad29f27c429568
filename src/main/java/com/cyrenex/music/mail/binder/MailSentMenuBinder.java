/*
 * Attaches a long-press menu to a sent-mail item view while bound and removes it on unbind, each
 * bind installing a fresh listener that holds this binder.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.presenter.PostPresenter;

class MailSentMenuBinder implements LifecycleBinder{

    final View view;
    final PostPresenter presenter;

    MailSentMenuBinder(MailSentBinder binder, View itemView, PostPresenter presenter) {
        this.view = itemView;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        view.setOnLongClickListener(new MenuLongClickListener(this));
    }

    @Override
    public void unbind() {
        // Clearing the listener drops its reference to this binder once unbound.
        view.setOnLongClickListener(null);
    }
}
