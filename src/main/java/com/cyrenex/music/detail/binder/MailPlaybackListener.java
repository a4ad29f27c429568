/*
 * Forwards AudioPlayer callbacks to the PostPresenter held by its MailPlaybackBinder, passing on
 * only the track id and dropping the player object.
 */
package com.cyrenex.music.detail.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioPlayer;

class MailPlaybackListener extends AudioPlayer.AudioPlayerListener {
    final MailPlaybackBinder mailPlaybackBinder;

    MailPlaybackListener(MailPlaybackBinder playbackBinder) {
        this.mailPlaybackBinder = playbackBinder;
    }

    @Override
    public void onCompletion(MediaPlayer player, String trackId, boolean abandon, boolean error) {
        // Completion reports a state change whatever the abandon and error flags are, so normal
        // ends, abandoned tracks and failures all take this path.
        mailPlaybackBinder.presenter.onAudioStateChanged(trackId);
    }

    @Override
    public void onStart(MediaPlayer player, String trackId) {
        mailPlaybackBinder.presenter.onAudioPlaying(trackId);
    }

    @Override
    public void onPrepare(MediaPlayer player, String trackId) {
        // The prepare callback is mapped to onAudioReleased rather than to a preparing state.
        mailPlaybackBinder.presenter.onAudioReleased(trackId);
    }
}
