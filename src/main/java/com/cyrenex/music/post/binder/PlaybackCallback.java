/*
 * Forwards AudioMediaPlayer events for one audio id to the presenter of a PlaybackListenerBinder:
 * preparing marks the item loading, starting marks it playing, and completion resets it to
 * default.
 */
package com.cyrenex.music.post.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class PlaybackCallback extends AudioMediaPlayer.PlaybackListener {
    final PlaybackListenerBinder binder;

    PlaybackCallback(PlaybackListenerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onStart(MediaPlayer mp, String id) {
        binder.presenter.markItemPlaying(id);
    }

    @Override
    public void onCompletion(MediaPlayer mp, String id, boolean error, boolean removed) {
        // Resets to default whatever the error and removed flags say.
        binder.presenter.markItemDefault(id);
    }

    @Override
    public void onPrepare(MediaPlayer mp, String id) {
        binder.presenter.markItemLoading(id);
    }
}
