/*
 * Connects the shared audio player to a post presenter: bind registers a playback listener and
 * unbind removes it, so player events reach the presenter only while bound.
 */
package com.cyrenex.music.detail.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.presenter.PostPresenter;

class AudioPlaybackBinder implements Bindable {

    final PostPresenter presenter;
    AudioMediaPlayer.PlaybackListener playbackListener;

    AudioPlaybackBinder(MailDetailBinder mailDetailBinder, PostPresenter presenter) {
        this.presenter = presenter;
        // The listener is created once and kept, so unbind removes exactly the instance that bind
        // added.
        playbackListener = new AudioPlaybackListener(this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(playbackListener);
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(playbackListener);
    }
}
