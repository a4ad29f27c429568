/*
 * Main-thread failure notice posted by AudioMediaPlayer.postFailed; it sets playStatus to Error
 * and calls onFailed on each registered listener with the audio id and the error.
 */
package com.cyrenex.music;

import com.cyrenex.music.model.PlayStatus;

class ErrorNotifier implements Runnable {
    final AudioMediaPlayer owner;
    final String audioId;
    final Throwable error;

    ErrorNotifier(AudioMediaPlayer owner, String audioId, Throwable error) {
        this.owner = owner;
        this.audioId = audioId;
        this.error = error;
    }

    public void run() {
        owner.playStatus = PlayStatus.Error;
        for (AudioMediaPlayer.PlaybackListener listener : owner.playbackListeners) {
            listener.onFailed(owner.player, audioId, error);
        }
    }
}
