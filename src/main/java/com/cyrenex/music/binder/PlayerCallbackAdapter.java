/*
 * Relays playback callbacks from the shared audio player into the list presenter held by its
 * PlayerListenerBinder. Preparing marks the record as loading, starting marks it as playing, and
 * completion resets it to default whatever the completion flags say.
 */
package com.cyrenex.music.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class PlayerCallbackAdapter extends AudioMediaPlayer.PlaybackListener {
    final PlayerListenerBinder binder;

    PlayerCallbackAdapter(PlayerListenerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onPrepare(MediaPlayer mp, String mRecordId) {
        binder.presenter.markLoading(mRecordId);
    }

    @Override
    public void onStart(MediaPlayer mp, String mRecordId) {
        binder.presenter.markPlaying(mRecordId);
    }

    @Override
    public void onCompletion(
        MediaPlayer mp, String mRecordId, boolean manul, boolean auto) {
        binder.presenter.markDefault(mRecordId);
    }
}
