/*
 * Registers a listener for a pop menu group header's "text" property. The listener refreshes the
 * views held by the owning PopMenuGroupBinder. PopMenuGroupBinder passes one presenter as both
 * base and presenter.
 */
package com.cyrenex.music.dialog.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

final class GroupTextBinder extends PresenterBinder {

    final PopMenuGroupBinder binder;
    final PopMenuPresenter presenter;

    GroupTextBinder(PopMenuGroupBinder binder, BasePresenter base, PopMenuPresenter presenter) {
        super(base);
        this.binder = binder;
        this.presenter = presenter;
        add("text", new GroupTextListener(this));
    }
}
