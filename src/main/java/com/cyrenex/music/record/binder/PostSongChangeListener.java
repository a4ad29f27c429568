/*
 * Mirrors the presenter's selected song in the post record view. With no song it shows the empty
 * placeholder. Otherwise it shows the song name and a playing status icon tied to the song's
 * sharedUrl. The icon binder lives in binder.playbackBinder, the same field PostContentListener
 * uses, so a new one always detaches whichever was there.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.model.Song;

class PostSongChangeListener implements PropertyListener {
    final AudioPostRecordBinder binder;

    PostSongChangeListener(AudioPostRecordBinder audioPostRecordBinder) {
        this.binder = audioPostRecordBinder;
    }

    @Override
    public void propertyChanged() {
        Song selectedSong = this.binder.presenter.getSelectedSong();
        if (selectedSong == null) {
            this.binder.mNoneSong.setVisibility(View.VISIBLE);
            this.binder.mineSongStatusContainer.setVisibility(View.GONE);
            // The old icon binder is removed from the composite and unbound, so it no longer
            // tracks the previous song.
            if (this.binder.playbackBinder != null) {
                this.binder.remove(this.binder.playbackBinder);
                this.binder.playbackBinder.unbind();
                return;
            }
            return;
        }
        this.binder.mNoneSong.setVisibility(View.GONE);
        this.binder.mineSongStatusContainer.setVisibility(View.VISIBLE);
        this.binder.mMineSong.setText(selectedSong.name);
        if (this.binder.playbackBinder != null) {
            this.binder.remove(this.binder.playbackBinder);
            this.binder.playbackBinder.unbind();
        }
        // sharedUrl is the key that PostUnbinder also matches against the playing song's id.
        this.binder.playbackBinder = new PlayingStatusIconBinder(this.binder.mMusicServiceManager, this.binder.mineSongPlayingStatus, selectedSong.sharedUrl);
        // Adding it to the composite lets the composite's own bind and unbind reach this icon
        // binder.
        this.binder.add(this.binder.playbackBinder);
        this.binder.playbackBinder.bind();
    }
}
