/*
 * Posted by startPlayback after start(); sets playStatus to Playing, calls onStart on each
 * listener, then stamps playStartTime, so time spent in those callbacks is not counted as
 * listening.
 */
package com.cyrenex.music;

import com.cyrenex.music.model.PlayStatus;

class PlayingNotifier implements Runnable {
    final AudioMediaPlayer owner;
    final String audioId;

    PlayingNotifier(AudioMediaPlayer owner, String audioId) {
        this.owner = owner;
        this.audioId = audioId;
    }

    public void run() {
        owner.playStatus = PlayStatus.Playing;
        for (AudioMediaPlayer.PlaybackListener listener : owner.playbackListeners) {
            listener.onStart(owner.player, audioId);
        }
        owner.playStartTime = System.currentTimeMillis();
    }
}
