/*
 * A delayed task that leaves the detail screen by triggering back on the fragment's activity. It
 * acts only for error codes -5 and 3002, and only while the fragment is still added.
 */
package com.cyrenex.music.detail.binder;

class ErrorBackRunnable implements Runnable {
    final PresenterErrorListener listener;
    final int errorCode;

    ErrorBackRunnable(PresenterErrorListener listener, int errorCode) {
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (errorCode == -5 || errorCode == 3002)
            if (listener.fragment != null && listener.fragment.isAdded())
                listener.fragment
                    .getActivity()
                    .onBackPressed();
    }
}
