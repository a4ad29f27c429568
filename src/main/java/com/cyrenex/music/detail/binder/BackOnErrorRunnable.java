/*
 * Runs after a delay and sends the detail screen back when the presenter reports error code -5 or
 * 3002. It reaches the fragment through the ErrorListener that scheduled it.
 */
package com.cyrenex.music.detail.binder;

import androidx.fragment.app.Fragment;

class BackOnErrorRunnable implements Runnable {
    final ErrorListener errorListener;
    final int errorCode;

    BackOnErrorRunnable(ErrorListener propertyListener, int errorCode) {
        this.errorListener = propertyListener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (errorCode == -5 || errorCode == 3002) {
            Fragment fragment = errorListener.fragment;
            // The isAdded check skips the back press if the fragment was detached during the
            // delay, when getActivity could return null.
            if (fragment != null && fragment.isAdded()) {
                errorListener.fragment.getActivity().onBackPressed();
            }
        }
    }
}
