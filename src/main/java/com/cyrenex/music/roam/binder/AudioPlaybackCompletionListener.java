/*
 * Stops the frame animation on a RoomAudioMessageListener's view once its audio finishes playing,
 * which undoes the looping animation that the listener started.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

class AudioPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final RoomAudioMessageListener listener;

    AudioPlaybackCompletionListener(RoomAudioMessageListener roomAudioMessageListener) {
        listener = roomAudioMessageListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AnimationDrawable frameAnimation = (AnimationDrawable) listener.view.getBackground();
        if (frameAnimation == null) {
            return;
        }
        listener.view.clearAnimation();
        if (frameAnimation.isRunning()) { // animation started
            frameAnimation.stop();
            // Returning to frame 0 leaves the view on its first frame instead of wherever the loop
            // happened to stop.
            frameAnimation.selectDrawable(0);
        }
    }
}
