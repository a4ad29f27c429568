/*
 * Connects AudioMediaPlayer playback events to the detail presenter. bind adds a
 * PlaybackStateListener to the player singleton and unbind removes it. The listener is created
 * once in the constructor, so the same instance is removed as was added.
 */
package com.cyrenex.music.detail.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.detail.presenter.DetailPresenter;

class PlaybackBinder implements Bindable {
    final DetailPresenter presenter;
    AudioMediaPlayer.PlaybackListener playerCallback;

    PlaybackBinder(DetailBinder binder, DetailPresenter presenter) {
        this.presenter = presenter;
        playerCallback = new PlaybackStateListener(this);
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
