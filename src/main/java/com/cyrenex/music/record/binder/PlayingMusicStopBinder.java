/*
 * Does nothing on bind. On unbind it halts the shared player manager, then stops the music player
 * only when the track it is playing is the song picked for this recording, matching the song id
 * against the song's sharedUrl.
 */
package com.cyrenex.music.record.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.PlayerManager;
import com.cyrenex.music.model.Song;

class PlayingMusicStopBinder implements Bindable {
    final AudioMusicRecordBinder binder;

    PlayingMusicStopBinder(AudioMusicRecordBinder binder) {
        this.binder = binder;
    }
    @Override
    public void bind() {

    }
    @Override
    public void unbind() {
        PlayerManager.getInstance().stop();

        if (binder.musicPlayer.isPlaying()) {
            SongInfo info = binder.musicPlayer.getCurrPlayingMusic();
            if (info == null) {
                // Nothing identifiable is playing, so the selected-song comparison is skipped.
                return;
            }

            Song song = binder.presenter.getSelectedSong();
            if (song != null && info.getSongId().equals(song.sharedUrl)) {
                binder.musicPlayer.stopMusic();
            }
        }
    }
}
