/*
 * Runs on the main thread for BgMusicPlayer: calls the completion listener stored on the owner, if
 * any, then stores the listener this notice carries (null clears it), and finally posts
 * VolumeRestoreEvent to pair with the VolumeMuteEvent sent at each start.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;

import com.cyrenex.music.event.VolumeRestoreEvent;

import org.greenrobot.eventbus.EventBus;

class CompletionEventNotifier implements Runnable {
    final BgMusicPlayer owner;
    final MediaPlayer.OnCompletionListener listener;

    CompletionEventNotifier(BgMusicPlayer owner, MediaPlayer.OnCompletionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void run() {
        if (owner.completionListener != null) {
            owner.completionListener.onCompletion(owner.player);
        }
        if (owner.completionListener != listener) {
            owner.completionListener = listener;
        }

        EventBus.getDefault().post(new VolumeRestoreEvent());
    }
}
