/*
 * Main-thread completion notice for AudioMediaPlayer: it resets playStatus to Default, passes both
 * flags in order to every listener's onCompletion, then reports listening time using
 * currentFeedType as read when this runs, not when it was posted.
 */
package com.cyrenex.music;

import com.cyrenex.music.model.PlayStatus;

class CompletionNotifier implements Runnable {
    final AudioMediaPlayer owner;
    final String audioId;
    final boolean completed;
    final boolean advance;

    CompletionNotifier(AudioMediaPlayer owner, String audioId, boolean completed, boolean advance) {
        this.owner = owner;
        this.audioId = audioId;
        this.completed = completed;
        this.advance = advance;
    }

    public void run() {
        owner.playStatus = PlayStatus.Default;
        for (AudioMediaPlayer.PlaybackListener listener : owner.playbackListeners) {
            listener.onCompletion(owner.player, audioId, completed, advance);
        }
        owner.reportListenDuration(owner.currentFeedType, audioId);
    }
}
