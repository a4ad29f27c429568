/*
 * Reacts to song-list changes on a MineSongsPresenter by refreshing the playing state of a
 * MinePlayingBinder.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.presenter.MineSongsPresenter;

class MinePlayingSongsListener implements PropertyListener {
    final MineSongsPresenter presenter;
    final MinePlayingBinder binder;

    MinePlayingSongsListener(MinePlayingBinder binder, MineSongsPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        // When the song list is empty, mNext is reset to the play icon before the refresh.
        // updatePlayingState runs in every case.
        if (presenter.songsPresenter.size() == 0) {
            binder.mNext.setImageResource(R.drawable.ic_play);
        }

        binder.updatePlayingState();
    }
}
