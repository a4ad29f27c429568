/*
 * Registers listeners for a pop menu item's "text" and "icon" properties; they update the row
 * views held by the owning PopMenuBinder. PopMenuBinder passes one presenter as both arguments.
 */
package com.cyrenex.music.dialog.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.music.dialog.presenter.PopMenuPresenter;

final class MenuItemBinder extends PresenterBinder {

    final PopMenuBinder binder;
    final PopMenuPresenter presenter;

    MenuItemBinder(PopMenuBinder binder, BasePresenter base, PopMenuPresenter presenter) {
        super(base);
        this.binder = binder;
        this.presenter = presenter;
        add("text", new TextListener(this));
        add("icon", new IconListener(this));
    }
}
