/*
 * Installs a long-press listener on a row view in bind and removes it in unbind. While bound, each
 * long press opens the delete menu for this presenter's post.
 */
package com.cyrenex.music.mail.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.presenter.PostPresenter;

class PostLongClickBinder implements Bindable {
    final View view;
    final PostPresenter presenter;

    PostLongClickBinder(MailSentBinder binder, View view, PostPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        view.setOnLongClickListener(new PostLongClickListener(this));
    }

    @Override
    public void unbind() {
        // Clearing the listener drops the view's reference to it and, through it, to this binder
        // and presenter.
        view.setOnLongClickListener(null);
    }
}
