/*
 * Reacts when the recording's background song changes, switching between the empty placeholder and
 * the song row. It also swaps in a fresh playing-status icon binder keyed to the new song's
 * sharedUrl, so the icon follows only that song.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.model.Song;

class SelectedSongBinder implements PropertyListener {
    final AudioMusicRecordBinder binder;
    SelectedSongBinder(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        Song song = binder.presenter.getSelectedSong();
        if (song == null) {
            binder.mNoneSong.setVisibility(View.VISIBLE);
            binder.mineSongStatusContainer.setVisibility(View.GONE);

            // Detach and unbind the previous icon binder so it stops updating the status view for
            // a song that is no longer chosen.
            if (binder.playbackBinder != null) {
                binder.remove(binder.playbackBinder);
                binder.playbackBinder.unbind();
            }
        } else {
            binder.mNoneSong.setVisibility(View.GONE);
            binder.mineSongStatusContainer.setVisibility(View.VISIBLE);
            binder.mMineSong.setText(song.name);

            if (binder.playbackBinder != null) {
                binder.remove(binder.playbackBinder);
                binder.playbackBinder.unbind();
            }
            // A new binder is built on every change because each one is tied to a single song url.
            // It is added to the owner before bind, mirroring the remove-then-unbind order above.
            binder.playbackBinder = new PlayingStatusIconBinder(binder.musicPlayer,
                    binder.mineSongPlayingStatus, song.sharedUrl);
            binder.add(binder.playbackBinder);
            binder.playbackBinder.bind();
        }
    }
}
