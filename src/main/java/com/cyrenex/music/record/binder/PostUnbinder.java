/*
 * A Bindable whose bind does nothing. Its unbind stops local playback through PlayerManager, then
 * stops the music service if it is playing something tied to this screen. That covers the selected
 * song, the post's voice (matched by audio.id) and the post's music (matched by sharedUrl).
 */
package com.cyrenex.music.record.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.PlayerManager;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Song;

class PostUnbinder implements Bindable {
    final AudioPostRecordBinder binder;

    PostUnbinder(AudioPostRecordBinder audioPostRecordBinder) {
        this.binder = audioPostRecordBinder;
    }

    @Override
    public void bind() {
    }

    @Override
    public void unbind() {
        PlayerManager.getInstance().stop();
        if (this.binder.mMusicServiceManager.isPlaying()) {
            SongInfo currPlayingMusic = this.binder.mMusicServiceManager.getCurrPlayingMusic();
            if (currPlayingMusic == null) {
                // With no current song there is nothing to compare, so the service is left alone.
                return;
            }
            Song selectedSong = this.binder.presenter.getSelectedSong();
            // The selected song matches on sharedUrl, so unrelated music keeps playing.
            if (selectedSong != null && currPlayingMusic.getSongId().equals(selectedSong.sharedUrl)) {
                this.binder.mMusicServiceManager.stopMusic();
            }
            Audio audio = this.binder.presenter.getPost().audio;
            // The post's voice matches on its id, and its attached music matches on sharedUrl.
            if (audio != null && (currPlayingMusic.getSongId().equals(audio.id) || (audio.music != null && currPlayingMusic.getSongId().equals(audio.music.sharedUrl)))) {
                this.binder.mMusicServiceManager.stopMusic();
            }
        }
    }
}
