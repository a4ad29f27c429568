/*
 * Installs a long-click listener on a view while bound, and holds the view and the PostPresenter
 * that the listener reads the text from.
 */
package com.cyrenex.music.binder;

import android.view.View;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.presenter.PostPresenter;

class CopyLongClickBinder implements Bindable {
    final View view;
    final PostPresenter presenter;

    CopyLongClickBinder(TaobaoPostBinder binder, View view, PostPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        view.setOnLongClickListener(new CopyLongClickListener(this));
    }

    @Override
    public void unbind() {
        // Clearing the listener on unbind drops the view's reference to this binder.
        view.setOnLongClickListener(null);
    }
}
