/*
 * Refreshes the song cover on each property change by handing the stored binder to the static
 * MinePlayingBinder.updateSongCover.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;

class MinePlayingPropertyListener implements PropertyListener {

    final MinePlayingBinder binder;

    MinePlayingPropertyListener(MinePlayingBinder binder) {
        this.binder = binder;

    }

    @Override
    public void propertyChanged() {
        MinePlayingBinder.updateSongCover(binder);
    }
}
