/*
 * Turns AudioMediaPlayer callbacks into postPresenter audio state calls keyed by item id.
 * Preparing marks the item released, starting marks it playing, and completion reports a state
 * change. The next and repeat flags given on completion are not passed on.
 */
package com.cyrenex.music.detail.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class PlaybackStateListener extends AudioMediaPlayer.PlaybackListener {
    final PlaybackBinder playbackBinder;

    PlaybackStateListener(PlaybackBinder playbackBinder) {
        this.playbackBinder = playbackBinder;
    }

    @Override
    public void onPrepare(MediaPlayer mp, String id) {
        playbackBinder.presenter.postPresenter.onAudioReleased(id);
    }

    @Override
    public void onStart(MediaPlayer mp, String id) {
        playbackBinder.presenter.postPresenter.onAudioPlaying(id);
    }

    @Override
    public void onCompletion(MediaPlayer mp, String id, boolean next, boolean repeat) {
        playbackBinder.presenter.postPresenter.onAudioStateChanged(id);
    }

}
