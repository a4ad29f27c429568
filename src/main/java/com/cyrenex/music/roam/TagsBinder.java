/*
 * Registers a TagsListener under the "tags" property of a UserPresenter and keeps the owning
 * RoamUserActivity reachable for it.
 */
package com.cyrenex.music.roam;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.UserPresenter;

class TagsBinder extends PresenterBinder<UserPresenter> {
    final RoamUserActivity activity;

    TagsBinder(RoamUserActivity activity, UserPresenter presenters) {
        super(presenters);
        this.activity = activity;

        add("tags", new TagsListener(this));
    }
}
