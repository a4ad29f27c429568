/*
 * Closes the activity held by the ErrorPropertyListener when run, reading that reference at run
 * time and skipping it when null.
 */
package com.cyrenex.music.roam.binder;

import android.app.Activity;

class FinishActivityRunnable implements Runnable {
    final ErrorPropertyListener listener;

    FinishActivityRunnable(ErrorPropertyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Activity activity = this.listener.activity;
        if (activity != null) {
            activity.finish();
        }
    }
}
