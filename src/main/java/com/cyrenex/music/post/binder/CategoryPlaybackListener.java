/*
 * Turns the player's playback callbacks into item state changes on the binder's presenter, keyed
 * by the audio id each callback carries. Preparing marks the item loading, starting marks it
 * playing, and completion returns it to default.
 */
package com.cyrenex.music.post.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class CategoryPlaybackListener extends AudioMediaPlayer.PlaybackListener {
    final CategoryPlaybackBinder binder;

    CategoryPlaybackListener(CategoryPlaybackBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer, String id) {
        binder.presenter.markItemPlaying(id);
    }

    @Override
    public void onPrepare(MediaPlayer mediaPlayer, String id) {
        binder.presenter.markItemLoading(id);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer, String id, boolean isDeleted, boolean isStopped) {
        // Resets the item whatever the isDeleted and isStopped flags say.
        binder.presenter.markItemDefault(id);
    }
}
