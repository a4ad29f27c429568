/*
 * A Bindable whose bind does nothing. Its unbind stops local playback through PlayerManager. It
 * stops the music service only when the service is playing the song selected for this mail.
 */
package com.cyrenex.music.record.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.PlayerManager;
import com.cyrenex.music.model.Song;

class MailUnbinder implements Bindable {
    final AudioMailRecordBinder binder;

    MailUnbinder(AudioMailRecordBinder audioMailRecordBinder) {
        this.binder = audioMailRecordBinder;
    }

    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
        PlayerManager.getInstance().stop();
        if (this.binder.musicServiceManager.isPlaying()) {
            SongInfo currPlayingMusic = this.binder.musicServiceManager.getCurrPlayingMusic();
            // With no current song there is nothing to compare, so the service is left alone.
            if (currPlayingMusic == null) {
                return;
            }
            Song selectedSong = this.binder.presenter.getSelectedSong();
            // The service's song id is compared with the selected song's sharedUrl, so music the
            // user started elsewhere keeps playing.
            if (selectedSong != null && currPlayingMusic.getSongId().equals(selectedSong.sharedUrl)) {
                this.binder.musicServiceManager.stopMusic();
            }
        }
    }
}
