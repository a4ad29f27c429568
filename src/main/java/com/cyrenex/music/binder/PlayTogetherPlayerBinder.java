/*
 * Keeps a play-together session in step with the music service. While bound, a player event
 * listener is registered on the injected MusicServiceManager. On each song switch the listener may
 * update the anchor's current song, and it always calls syncPlayingSong.
 */
package com.cyrenex.music.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.roam.presenter.PlayTogetherPresenter;
import com.cyrenex.music.service.MusicServiceManager;

public class PlayTogetherPlayerBinder extends CompositeBinder {

    protected MusicServiceManager playerService;

    private PlayTogetherPresenter presenter;
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo music) {
            // The current song is updated only when the anchor's play mode equals StateNotifier's
            // state and a song is given. syncPlayingSong runs in every case, even for null.
            if (presenter.anchorPresenter.getPlayMode() == StateNotifier.getInstance().getState()) {
                if (music != null) {
                    presenter.anchorPresenter.songsPresenter.updateCurrentById(music.getSongId());
                }
            }

            presenter.syncPlayingSong();
        }
    };

    public PlayTogetherPlayerBinder(PlayTogetherPresenter presenter) {
        // Injection has to run first, because Dagger is what sets playerService, and bind uses it.
        Dagger.INSTANCE.inject(this);
        this.presenter = presenter;

        add(new Bindable() {
            @Override
            public void bind() {
                // The listener is registered in bind and the same instance is removed in unbind,
                // so callbacks arrive only while the binder is bound.
                playerService.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                playerService.removePlayerEventListener(playerListener);
            }
        });
    }
}
