package com.cyrenex.common.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public enum FloatingViewManager {

    Instance;

    /**
     * Moves the floating views into the activity's window.
     */
    public void attach(Activity activity) {
        PlayingFloatingViewManager.getInstance().attach(activity);
        MusicFloatingViewManager.getInstance().attach(activity);
        FloatingViewController.getInstance().attach(activity);
    }

    /**
     * Takes the floating views out of the activity's window; FloatingViewController's view is
     * moved by its next attach.
     */
    public void detach(Activity activity) {
        PlayingFloatingViewManager.getInstance().detach(activity);
        MusicFloatingViewManager.getInstance().detach(activity);
    }

    public void dismiss() {
        PlayingFloatingViewManager.getInstance().dismiss();
        MusicFloatingViewManager.getInstance().dismiss();
        FloatingViewController controller = FloatingViewController.getInstance();
        // Posted to the main looper so the removal runs on the UI thread from any caller.
        new Handler(Looper.getMainLooper()).post(new ClearRunnable(controller));
    }
}
