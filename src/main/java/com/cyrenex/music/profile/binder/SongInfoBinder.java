/*
 * Links a SongPresenter's "name" and "mood" properties to views held by the owning
 * MineFMCardEditBinder, registering one listener per property key.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.binder.PresenterBinder;
import com.cyrenex.music.presenter.SongPresenter;

class SongInfoBinder extends PresenterBinder<SongPresenter> {
    /**
     * The enclosing card binder whose views, and whose own presenter, the song listeners read and
     * update.
     */
    final MineFMCardEditBinder binder;

    SongInfoBinder(MineFMCardEditBinder binder, SongPresenter presenter) {
        super(presenter);
        this.binder = binder;

        add("name", new SongNameListener(this));
        add("mood", new SongMoodListener(this));
    }
}
