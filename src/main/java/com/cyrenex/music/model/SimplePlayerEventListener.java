package com.cyrenex.music.model;

import com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener;
import com.lzx.musiclibrary.aidl.model.SongInfo;

/**
 * Player listener with empty bodies, so users override only the events they need.
 */
public abstract class SimplePlayerEventListener implements OnPlayerEventListener {

    @Override
    public void onMusicSwitch(SongInfo music) {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    public void onPlayCompletion() {
    }

    @Override
    public void onError(String errorMsg) {
    }
}
