/*
 * Drives the floating container's width from each frame of an integer animator, applying the value
 * as its layout width.
 */
package com.cyrenex.common.floatview;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.util.CommonUtils;

class PlayingWidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PlayingFloatingView view;

    PlayingWidthUpdateListener(PlayingFloatingView v) {
        view = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final int value = (Integer) animation.getAnimatedValue();
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) view.floatContainer.getLayoutParams();
        layoutParams.width = value;
        view.floatContainer.setLayoutParams(layoutParams);

        // The extra buttons appear once the width passes collapsedWidth plus 20 dp; with
        // collapsedWidth 120 px at 3x density they show above 180 px. Nothing here hides them
        // again.
        if (value > view.collapsedWidth + CommonUtils.dpToPx(view.getContext(), 20)) {
            if (view.expandWithFm) {
                view.fmButton.setVisibility(View.VISIBLE);
            }
            view.nextButton.setVisibility(View.VISIBLE);
        }
    }
}
