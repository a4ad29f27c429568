/*
 * Connects the audio mail presenter to the shared AudioMediaPlayer while bound. On bind it adds a
 * PlayerCallback to the player. On unbind it removes that callback and stops playback if this
 * mail's audio is what is playing.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.presenter.UserPresenter;

class PlaybackBinder implements Bindable {
    AudioMediaPlayer.PlaybackListener playerCallback;
    final UserPresenter presenter;

    PlaybackBinder(AudioMailBinder audioMailBinder, UserPresenter presenter) {
        this.presenter = presenter;
        this.playerCallback = new PlayerCallback(this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(this.playerCallback);
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(this.playerCallback);
        // Stops only this mail's audio, matched by comparing the player's current id with the
        // presenter's audio id, so other audio playing when the screen closes keeps going.
        if (AudioMediaPlayer.getInstance().isPlaying() && AudioMediaPlayer.getInstance().getCurrentId().equals(this.presenter.audioPresenter.getAudioId())) {
            AudioMediaPlayer.getInstance().stop();
        }
    }
}
