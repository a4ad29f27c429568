/*
 * Ties one PlayerCallbackAdapter to the binder lifecycle. The adapter is built once in the
 * constructor, registered with the shared AudioMediaPlayer on bind and removed on unbind. Removal
 * works only because both calls pass this same listener instance.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.presenter.PostsPresenter;

class PlayerListenerBinder implements Bindable {
    final PostsPresenter presenter;
    AudioMediaPlayer.PlaybackListener listener;

    PlayerListenerBinder(PostsBinder binder, PostsPresenter presenter) {
        this.presenter = presenter;
        listener = new PlayerCallbackAdapter(this);
    }

    @Override
    public void bind() {
        AudioMediaPlayer.getInstance().addPlaybackListener(listener);
    }

    @Override
    public void unbind() {
        AudioMediaPlayer.getInstance().removePlaybackListener(listener);
    }

}
