/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks and passes each
 * change to java.util.Observable observers as a Boolean. A resume marks the app foreground at
 * once. A pause only schedules a check 500 ms later, and a following resume cancels it, so moving
 * from one activity to the next reports no background. isForeground stays false until register has
 * been called with the Application and an activity has resumed.
 */
package com.cyrenex.common.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.Observable;

public class ForegroundTracker extends Observable implements Application.ActivityLifecycleCallbacks {
    /**
     * paused holds the latest pause or resume; the delayed task reads it, so a resume inside the
     * delay keeps the app foreground.
     */
    private boolean foreground = false, paused = true;

    private Handler handler = new Handler();

    private Runnable pendingTask;

    private static ForegroundTracker instance = new ForegroundTracker();

    private static String TAG = ForegroundTracker.class.getSimpleName();

    private ForegroundTracker() {
    }

    public static ForegroundTracker getInstance() {
        return instance;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        // Example: activity A pauses at t=0 and B resumes at t=200 ms, which removes this task, so
        // observers hear nothing. With no resume by t=500 ms, observers receive false.
        handler.postDelayed(pendingTask = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    setChanged();
                    notifyObservers(foreground);
                    android.util.Log.i(TAG, "went background");
                } else {
                    android.util.Log.i(TAG, "still foreground");
                }
            }
        }, 500);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        foreground = true;
        if (pendingTask != null) {
            handler.removeCallbacks(pendingTask);
        }
        // Observers are notified on every resume, even when foreground was already true.
        setChanged();
        notifyObservers(foreground);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }
}
