/*
 * Turns the shared player's callbacks into presenter calls, reaching the presenter through the
 * owning playback binder.
 */
package com.cyrenex.music.detail.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class AudioPlaybackListener extends AudioMediaPlayer.PlaybackListener {

    final AudioPlaybackBinder binder;

    AudioPlaybackListener(AudioPlaybackBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer, String id, boolean playNext, boolean isNextPlayed) {
        // Completion passes the track id, while prepare and start pass the URL; the presenter
        // receives whichever string the player supplies.
        binder.presenter.onAudioStateChanged(id);
    }

    @Override
    public void onPrepare(MediaPlayer mp, String url) {
        // Preparing a new track is reported to the presenter as a release.
        binder.presenter.onAudioReleased(url);
    }

    @Override
    public void onStart(MediaPlayer mp, String url) {
        binder.presenter.onAudioPlaying(url);
    }
}
