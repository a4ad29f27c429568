/*
 * When the drag move animation ends, removes all its listeners and clears the view's moveAnimator
 * field so the finished animator is not kept.
 */
package com.cyrenex.common.floatview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DragAnimatorEndListener extends AnimatorListenerAdapter {
    final FloatingDragView view;

    DragAnimatorEndListener(FloatingDragView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.moveAnimator.removeAllUpdateListeners();
        view.moveAnimator.removeAllListeners();
        view.moveAnimator = null;
    }
}
