// Stand-in for lzx MusicLibrary's com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener
// (not served by any registry): the player events the app listens to. MusicManager calls them
// on the main thread.
package com.lzx.musiclibrary.aidl.listener;

import com.lzx.musiclibrary.aidl.model.SongInfo;

public interface OnPlayerEventListener {
    /** A new current song was chosen; it is about to load. */
    void onMusicSwitch(SongInfo music);

    /** Playback started (after loading) or resumed. */
    void onPlayerStart();

    void onPlayerPause();

    void onPlayerStop();

    /** The current song played to its end. */
    void onPlayCompletion();

    /** The current song could not be loaded or played. */
    void onError(String errorMsg);
}
