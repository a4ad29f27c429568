package com.cyrenex.common.floatview;

import androidx.core.view.ViewCompat;

class ClearRunnable implements Runnable {
    final FloatingViewController manager;

    ClearRunnable(FloatingViewController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Same steps as MusicFloatingViewManager.dismiss, applied to FloatingViewController's fields;
        // it removes a view, so it belongs on the main thread.
        if (manager.playingView != null) {
            manager.playingView.resetLayout();
            if (ViewCompat.isAttachedToWindow(manager.playingView) && manager.parentLayout != null) {
                manager.parentLayout.removeView(manager.playingView);
            }
            manager.playingView = null;
        }
    }
}
