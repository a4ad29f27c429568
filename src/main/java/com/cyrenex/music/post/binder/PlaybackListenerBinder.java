/*
 * Ties the audio player's playback events to a questions presenter for as long as it is bound,
 * attaching one PlaybackCallback to the shared AudioMediaPlayer in bind and detaching it in
 * unbind.
 */
package com.cyrenex.music.post.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.post.presenter.DefinedQuestionsPresenter;

class PlaybackListenerBinder implements Bindable {
    final DefinedQuestionsPresenter presenter;
    AudioMediaPlayer.PlaybackListener playerCallback;

    PlaybackListenerBinder(QuestionsBinder binder, DefinedQuestionsPresenter presenter) {
        this.presenter = presenter;
        // Created once so that unbind removes the very instance bind added.
        this.playerCallback = new PlaybackCallback(this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(playerCallback);
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(playerCallback);
    }
}
