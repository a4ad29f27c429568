/*
 * Forwards AudioPlayer callbacks to the PostPresenter reached through the PlaybackBinder's
 * presenter field. It uses the same callback-to-method mapping as MailPlaybackListener, one field
 * lookup deeper.
 */
package com.cyrenex.music.detail.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioPlayer;

class PlaybackListener extends AudioPlayer.AudioPlayerListener {
    final PlaybackBinder playbackBinder;

    PlaybackListener(PlaybackBinder playbackBinder) {
        this.playbackBinder = playbackBinder;
    }

    @Override
    public void onCompletion(MediaPlayer player, String trackId, boolean abandon, boolean error) {
        // The presenter chain is read from the binder on each callback rather than cached in this
        // listener.
        playbackBinder.presenter.postPresenter.onAudioStateChanged(trackId);
    }

    @Override
    public void onStart(MediaPlayer player, String trackId) {
        playbackBinder.presenter.postPresenter.onAudioPlaying(trackId);
    }

    @Override
    public void onPrepare(MediaPlayer player, String trackId) {
        // Prepare is mapped to onAudioReleased, while start is mapped to onAudioPlaying.
        playbackBinder.presenter.postPresenter.onAudioReleased(trackId);
    }
}
