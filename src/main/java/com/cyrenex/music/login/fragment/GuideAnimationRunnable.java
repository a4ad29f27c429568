/*
 * Runs the welcome screen's intro as a chain of completion callbacks. Each stage starts only when
 * the previous animation reports it has finished, so the order comes from the callbacks and not
 * from timing. The last stage is the fragment's animationListener, which takes over once the
 * second text is done.
 */
package com.cyrenex.music.login.fragment;

import com.cyrenex.music.R;
import com.cyrenex.music.SoundPoolManager;
import com.cyrenex.music.util.ViewUtils;
import com.cyrenex.music.util.ViewUtils.AnimationCallback;

class GuideAnimationRunnable implements Runnable {
    final WelcomeFragment fragment;

    GuideAnimationRunnable(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // image, then first text, then after a short pause the second text and the next button
        ViewUtils.startAnimation(fragment.mImageView, new AnimationCallback() {
            @Override
            public void onFinished() {
                SoundPoolManager.getInstance().playIncoming();
                ViewUtils.startAnimation(fragment.mGuideText, new AnimationCallback() {
                    @Override
                    public void onFinished() {
                        // The sound started after the image finished is stopped here, so the 500
                        // ms gap before the second text is silent until playIncoming starts it
                        // again.
                        SoundPoolManager.getInstance().stopIncoming();
                        fragment.mGuideText1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SoundPoolManager.getInstance().playIncoming();
                                ViewUtils.startAnimation(fragment.mGuideText1, fragment.animationListener, R.anim.text_guide);
                            }
                        }, 500);
                    }
                }, R.anim.text_guide);
            }
        }, R.anim.guide);
    }
}
