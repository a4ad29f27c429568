/*
 * Forwards player callbacks to the binder's MineQuestionsPresenter by audio id. Preparing sets the
 * item loading, starting sets it playing, and completion resets it to default whatever the
 * isDeleted and isStopped flags say.
 */
package com.cyrenex.music.post.binder;

import android.media.MediaPlayer;

import com.cyrenex.music.AudioMediaPlayer;

class MinePlaybackListener extends AudioMediaPlayer.PlaybackListener {
    final MinePlaybackBinder binder;
    MinePlaybackListener(MinePlaybackBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer, String id) {
        binder.presenter.setAudioPlaying(id);
    }

    @Override
    public void onPrepare(MediaPlayer mediaPlayer, String id) {
        binder.presenter.setAudioLoading(id);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer, String id, boolean isDeleted, boolean isStopped) {
        binder.presenter.setAudioDefault(id);
    }
}
