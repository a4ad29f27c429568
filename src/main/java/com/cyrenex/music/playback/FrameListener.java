package com.cyrenex.music.playback;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;

/**
 * Animation listener that reports only the frame number of each frame drawn.
 */
public abstract class FrameListener extends BaseAnimationListener {
    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
        onFrame(frameNumber);
    }

    public abstract void onFrame(int frame);
}
