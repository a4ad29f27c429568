package com.cyrenex.common.floatview;

import android.os.Handler;
import android.os.Looper;

public enum FloatingViewManager {

    Instance;

    public void dismiss() {
        PlayingFloatingViewManager.getInstance().dismiss();
        FloatingViewManager2.getInstance().dismiss();
        FloatingViewController controller = FloatingViewController.getInstance();
        // Posted to the main looper so the removal runs on the UI thread from any caller.
        new Handler(Looper.getMainLooper()).post(new RemoveFloatingViewTask(controller));
    }
}
