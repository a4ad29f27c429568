/*
 * Finishes the floating view's width animation by snapping the container to its target width and
 * releasing the animator.
 */
package com.cyrenex.common.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.widget.FrameLayout;

class PlayingAnimationEndListener extends AnimatorListenerAdapter {
    final PlayingFloatingView view;

    PlayingAnimationEndListener(PlayingFloatingView s) {
        view = s;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // On the right side X is set so the right edge meets the screen edge: on a 1080 px wide
        // screen with targetWidth 300, X becomes 780. If the screen width can't be read, width
        // stays -1 and X goes negative.
        if (!view.isOnLeftSide()) {
            int width = -1;
            Context context = view.getContext();
            if (context != null) {
                try {
                    width = context.getResources().getDisplayMetrics().widthPixels;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.setX((float) (width - view.targetWidth));
        }
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) view.floatContainer.getLayoutParams();
        layoutParams.width = view.targetWidth;
        view.floatContainer.setLayoutParams(layoutParams);
        if (view.widthAnimator != null) {
            view.widthAnimator.removeAllUpdateListeners();
            view.widthAnimator.removeAllListeners();
            view.widthAnimator = null;
        }
    }
}
