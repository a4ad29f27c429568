/*
 * Plays the audio attached to the presenter's current message and loops the view's frame animation
 * while it plays. Messages without audio are ignored. When playback completes,
 * AudioPlaybackCompletionListener reads this object's view field and stops the animation.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.BgMusicPlayer;
import com.cyrenex.music.model.RoamMessage;
import com.cyrenex.music.roam.presenter.RoomMessagePresenter;

class RoomAudioMessageListener implements PropertyListener {
    final RoomMessagePresenter presenter;
    final View view;

    RoomAudioMessageListener(RoomAudioBinder roomAudioBinder, RoomMessagePresenter roomMessagePresenter, View view) {
        presenter = roomMessagePresenter;
        this.view = view;
    }

    @Override
    public void propertyChanged() {
        RoamMessage message = presenter.getMessage();
        if (message == null || message.audio == null) {
            return;
        }
        AnimationDrawable frameAnimation = (AnimationDrawable) view.getBackground();
        if (frameAnimation != null) {
            view.clearAnimation();
            frameAnimation.setOneShot(false); // loop playback animation

            if (frameAnimation.isRunning()) { // reset animation
                frameAnimation.stop();
                frameAnimation.selectDrawable(0);
            }
            // Stopping and rewinding first means a second audio message starts the loop again from
            // its beginning.
            frameAnimation.start();
        }

        // A new completion listener is created for each play, which ties the stop to this same
        // view.
        BgMusicPlayer.getInstance().play(message.audio.playUrl, new AudioPlaybackCompletionListener(this), null);
    }
}
