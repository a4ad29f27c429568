/*
 * Main-thread runnable posted by BgMusicPlayer after start(); it calls onPrepared with the owner's
 * player only when a listener was given.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;

class PreparedNotifier implements Runnable {
    final BgMusicPlayer owner;
    final MediaPlayer.OnPreparedListener listener;

    PreparedNotifier(BgMusicPlayer owner, MediaPlayer.OnPreparedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void run() {
        if (listener != null) {
            listener.onPrepared(owner.player);
        }
    }
}
