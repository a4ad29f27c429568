/*
 * Bridges player callbacks to the event bus. While bound, one listener on the shared music service
 * manager turns each of five playback callbacks into a new PlayerStateEvent on the default
 * EventBus. bind and unbind must be paired, because the same listener instance is added and then
 * removed.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.event.PlayerStateEvent;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.service.MusicServiceManager;
import com.lzx.musiclibrary.aidl.model.SongInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * While bound, posts a PlayerStateEvent on every change of the player's state, so views that
 * show the play status (the main tabs) redraw it.
 */
class MusicStateBinder implements Bindable {
    /**
     * Held in a single field so that unbind removes exactly the instance that bind added; a new
     * instance would not match.
     */
    private final SimplePlayerEventListener listener = new SimplePlayerEventListener() {
        @Override
        public void onMusicSwitch(SongInfo music) {
            // The event is built with no arguments, so the switched song passed in here is not
            // forwarded.
            EventBus.getDefault().post(new PlayerStateEvent());
        }

        @Override
        public void onPlayerStart() {
            EventBus.getDefault().post(new PlayerStateEvent());
        }

        @Override
        public void onPlayerPause() {
            EventBus.getDefault().post(new PlayerStateEvent());
        }

        @Override
        public void onPlayerStop() {
            EventBus.getDefault().post(new PlayerStateEvent());
        }

        @Override
        public void onPlayCompletion() {
            EventBus.getDefault().post(new PlayerStateEvent());
        }
    };

    @Override
    public void bind() {
        // Calling bind twice without unbind may register the listener twice, which would double
        // every posted event.
        MusicServiceManager.getInstance().addPlayerEventListener(listener);
    }

    @Override
    public void unbind() {
        MusicServiceManager.getInstance().removePlayerEventListener(listener);
    }
}
