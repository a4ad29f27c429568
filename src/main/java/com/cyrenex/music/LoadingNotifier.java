/*
 * Posted by startPlayback before the blocking prepare(); it sets playStatus to Loading and calls
 * onPrepare on every listener.
 */
package com.cyrenex.music;

import com.cyrenex.music.model.PlayStatus;

class LoadingNotifier implements Runnable {
    final AudioMediaPlayer owner;
    final String audioId;

    LoadingNotifier(AudioMediaPlayer owner, String audioId) {
        this.owner = owner;
        this.audioId = audioId;
    }

    public void run() {
        owner.playStatus = PlayStatus.Loading;
        for (AudioMediaPlayer.PlaybackListener listener : owner.playbackListeners) {
            listener.onPrepare(owner.player, audioId);
        }
    }
}
