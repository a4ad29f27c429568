package com.cyrenex.music.util;

import android.app.Activity;
import android.view.View;

import app.util.CommonUtils;

/**
 * Window helpers for full-screen dialogs.
 */
public class WindowUtils {

    /**
     * False for null, or for an activity that is finishing or already destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Pads the view's top by the status bar height, so content drawn under a translucent status bar
     * starts below it.
     */
    public static void fitStatusBar(View view) {
        int height = CommonUtils.getStatusBarHeight(view.getContext());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
