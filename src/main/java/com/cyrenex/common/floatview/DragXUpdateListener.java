/*
 * Applies each frame of an animator's value as the drag view's X; the value is unboxed as Integer,
 * so the animator must produce ints.
 */
package com.cyrenex.common.floatview;

import android.animation.ValueAnimator;

class DragXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatingDragView view;

    DragXUpdateListener(FloatingDragView v) {
        view = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final int x = (int) animation.getAnimatedValue();
        view.setX(x);
    }
}
