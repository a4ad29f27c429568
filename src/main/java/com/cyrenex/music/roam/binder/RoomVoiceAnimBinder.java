/*
 * On every change of the message property, whatever the new message is, plays the view's frame
 * animation once from the start and replays the incoming sound.
 */
package com.cyrenex.music.roam.binder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.roam.presenter.RoomMessagePresenter;

public class RoomVoiceAnimBinder extends CompositeBinder {
    public RoomVoiceAnimBinder(final RoomMessagePresenter presenter, final View view) {
        presenter.addPropertyChangeListener("message", new PropertyListener() {
            @Override
            public void propertyChanged() {
                AnimationDrawable frameAnimation = (AnimationDrawable) view.getBackground();
                if (frameAnimation != null) {
                    view.clearAnimation();
                    // One-shot, unlike the looping animation in RoomAudioMessageListener, so it
                    // ends by itself and needs no completion callback.
                    frameAnimation.setOneShot(true);
                    if (frameAnimation.isRunning()) {
                        frameAnimation.stop();
                    }
                    frameAnimation.start();
                }

                // Stopping first cuts off an incoming sound that is still playing, so each message
                // starts the sound afresh.
                SoundPoolManager.getInstance().stopIncoming();
                SoundPoolManager.getInstance().playIncoming();
            }
        });
    }
}
