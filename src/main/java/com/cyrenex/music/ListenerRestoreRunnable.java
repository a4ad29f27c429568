/*
 * Main-thread completion notice for PlayerManager: calls the stored completion listener, if any,
 * then replaces it with the listener carried here, where null clears it.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;

class ListenerRestoreRunnable implements Runnable {
    final PlayerManager manager;
    final MediaPlayer.OnCompletionListener listener;

    ListenerRestoreRunnable(PlayerManager manager, MediaPlayer.OnCompletionListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void run() {
        if (manager.completionListener != null) {
            manager.completionListener.onCompletion(manager.player);
        }

        if (manager.completionListener != listener) {
            manager.completionListener = listener;
        }
    }
}
