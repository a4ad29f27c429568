package com.cyrenex.music.guide;

import android.view.View;

/**
 * Fades the first-run guide bubbles in and out.
 */
public class GuideHelper {
    private static final long FADE_MILLIS = 300;

    /**
     * Told once the guide has faded in.
     */
    public interface GuideCallback {
        void onReady();
    }

    public static void show(View guide) {
        showWithCallback(guide, null);
    }

    public static void showWithCallback(View guide, final GuideCallback callback) {
        guide.animate().cancel();
        guide.setAlpha(0f);
        guide.setVisibility(View.VISIBLE);
        guide.animate().alpha(1f).setDuration(FADE_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onReady();
                }
            }
        }).start();
    }

    /**
     * Shows the guide and fades it out again after the given milliseconds; the callback, when not
     * null, is told once it is shown.
     */
    public static void showTimed(final View guide, int millis, GuideCallback callback) {
        showWithCallback(guide, callback);
        guide.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss(guide);
            }
        }, millis);
    }

    public static void dismiss(final View guide) {
        guide.animate().cancel();
        guide.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                guide.setVisibility(View.GONE);
            }
        }).start();
    }
}
