/*
 * Handles clicks on the mine playing controls by comparing the clicked view with the binder's
 * mNext, mMenu and mListenerContainer fields. Next advances playback, menu opens the song menu
 * screen, and the listener area opens the listeners list.
 */
package com.cyrenex.music.binder;

import android.view.View;

import app.util.CommonUtils;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.presenter.MineSongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.songs.MineSongMenuActivity;
import com.cyrenex.music.users.UsersActivity;

class MinePlayingControlsClickListener implements View.OnClickListener {

    final MinePlayingBinder binder;
    final MineSongsPresenter presenter;
    final MusicServiceManager player;

    MinePlayingControlsClickListener(MinePlayingBinder binder, MineSongsPresenter presenter,
                              final MusicServiceManager player) {
        this.binder = binder;
        this.presenter = presenter;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (v == binder.mNext) {

            // With no songs to play, the next button does nothing.
            if (CommonUtils.isEmpty(presenter.songsPresenter.getItems()))
                return;
            // In state one, when the player's list has as many entries as the presenter's items,
            // the loaded list is only advanced; otherwise the presenter's songs are loaded again,
            // starting from its current playing index.
            if (StateNotifier.getInstance().isStateOne() && player.getPlayList() != null
                    && player.getPlayList().size() == presenter.songsPresenter.getItems().size()) {
                player.playNext();
            } else {
                player.playSongs(presenter.songsPresenter.getSongsForPlay(), binder.presenter.songsPresenter.getCurrentPlayingIndex());
            }


        } else if (v == binder.mMenu) {
            MineSongMenuActivity.start(v.getContext());
        } else if (v == binder.mListenerContainer) {
            // The listeners list opens only when the count is above zero.
            if (presenter.getCount() > 0) {
                UsersActivity.startListeners(v.getContext());
            }
        }
    }
}
