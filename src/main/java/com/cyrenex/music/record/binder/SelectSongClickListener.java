/*
 * Opens the user's song picker. If the music player is playing the currently selected song, it
 * pauses that song first.
 */
package com.cyrenex.music.record.binder;

import android.content.Intent;
import android.view.View;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.songs.MineSongsActivity;

class SelectSongClickListener implements View.OnClickListener {
    final AudioMusicRecordBinder binder;

    SelectSongClickListener(AudioMusicRecordBinder audioMusicRecordBinder) {
        this.binder = audioMusicRecordBinder;
    }

    @Override
    public void onClick(View v) {
        if (this.binder.musicPlayer.isPlaying()) {
            SongInfo currPlayingMusic = this.binder.musicPlayer.getCurrPlayingMusic();
            // If nothing is reported as playing, nothing is paused and the picker still opens.
            if (currPlayingMusic != null) {
                Song selectedSong = this.binder.presenter.getSelectedSong();
                // Songs match on the service's song id against the selected song's sharedUrl, so
                // other music keeps playing.
                if (selectedSong != null && currPlayingMusic.getSongId().equals(selectedSong.sharedUrl)) {
                    this.binder.musicPlayer.pauseMusic();
                }
            }
        }
        Intent intent = new Intent(this.binder.fragment.getContext(), MineSongsActivity.class);
        // The picker is started from the host activity with request code 0, so its result goes to
        // the activity rather than the fragment.
        this.binder.fragment.getActivity().startActivityForResult(intent, 0);
    }
}
