/*
 * Reacts to a change of the selected song by switching between the empty placeholder and the song
 * status row. On each change, any previous playback icon binder is removed from the parent binder
 * and unbound, so at most one stays attached. For a selected song, a new icon binder is then
 * created for its shared URL, added and bound.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.binder.PlayingStatusIconBinder;
import com.cyrenex.music.model.Song;

class MineSongListener implements PropertyListener {
    final AudioMusicRecordBinder binder;
    MineSongListener(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }

    @Override
    public void propertyChanged() {
        Song song = binder.presenter.getSelectedSong();
        if (song == null) {
            binder.mNoneSong.setVisibility(View.VISIBLE);
            binder.mineSongStatusContainer.setVisibility(View.GONE);
            if (binder.playbackBinder != null) {
                binder.remove(binder.playbackBinder);
                binder.playbackBinder.unbind();
            }
        } else {
            binder.mNoneSong.setVisibility(View.GONE);
            binder.mineSongStatusContainer.setVisibility(View.VISIBLE);
            binder.mMineSong.setText(song.name);

            // Tearing down the old binder first stops a stale icon from tracking the previously
            // selected song.
            if (binder.playbackBinder != null) {
                binder.remove(binder.playbackBinder);
                binder.playbackBinder.unbind();
            }
            binder.playbackBinder = new PlayingStatusIconBinder(binder.musicPlayer, binder.mineSongPlayingStatus, song.sharedUrl);
            binder.add(binder.playbackBinder);
            binder.playbackBinder.bind();
        }
    }
}
