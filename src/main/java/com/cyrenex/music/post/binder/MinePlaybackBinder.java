/*
 * Ties a MineQuestionsPresenter to the AudioMediaPlayer singleton through one MinePlaybackListener
 * built in the constructor. bind adds it and unbind removes the same instance, so the presenter
 * hears playback events only while bound.
 */
package com.cyrenex.music.post.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;

class MinePlaybackBinder implements Bindable {
    AudioMediaPlayer.PlaybackListener minePlaybackListener;
    final MineQuestionsPresenter presenter;

    MinePlaybackBinder(MineQuestionsBinder binder, MineQuestionsPresenter presenter) {
        this.presenter = presenter;
        minePlaybackListener = new MinePlaybackListener(this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(minePlaybackListener);
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(minePlaybackListener);
    }
}
