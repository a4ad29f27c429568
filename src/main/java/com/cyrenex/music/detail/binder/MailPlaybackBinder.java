/*
 * Attaches a MailPlaybackListener to the shared AudioPlayer instance on bind and removes it on
 * unbind. Playback events therefore reach the PostPresenter only between those two calls.
 */
package com.cyrenex.music.detail.binder;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.AudioPlayer;
import com.cyrenex.music.presenter.PostPresenter;

class MailPlaybackBinder implements LifecycleBinder {
    final PostPresenter presenter;
    AudioPlayer.AudioPlayerListener listener;

    MailPlaybackBinder(MailDetailBinder mailDetailBinder, PostPresenter presenter) {
        this.presenter = presenter;
        // Made once in the constructor so that unbind removes the same listener instance that bind
        // added.
        listener = new MailPlaybackListener(this);
    }

    @Override
    public void bind() {
        AudioPlayer.getInstance().addListener(listener);
    }

    @Override
    public void unbind() {
        AudioPlayer.getInstance().removeListener(listener);
    }
}
