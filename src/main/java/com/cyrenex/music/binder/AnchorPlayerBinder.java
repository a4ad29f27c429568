/*
 * Marks the playing song as current in an anchor presenter's song list whenever the music player
 * switches tracks. The player service is injected at construction. A child Bindable attaches the
 * listener on bind and detaches that same instance on unbind.
 */
package com.cyrenex.music.binder;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.AnchorPresenter;
import com.cyrenex.music.service.MusicServiceManager;

/**
 * 主播页面播放音乐的处理
 */

public class AnchorPlayerBinder extends CompositeBinder {
    protected MusicServiceManager playerService;
    private AnchorPresenter presenter;

    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo songInfo) {
            // The switch is skipped when the presenter's play mode differs from the shared state
            // or the song is null.
            if (presenter.getPlayMode() == StateNotifier.getInstance().getState() && songInfo != null) {
                presenter.songsPresenter.updateCurrentById(songInfo.getSongId());
            }
        }
    };

    public AnchorPlayerBinder(AnchorPresenter presenter) {
        // Injection runs first so that playerService is set before any bind call uses it.
        Dagger.INSTANCE.inject(this);
        this.presenter = presenter;

        add(new Bindable() {
            @Override
            public void bind() {
                playerService.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                playerService.removePlayerEventListener(playerListener);
            }
        });
    }
}
