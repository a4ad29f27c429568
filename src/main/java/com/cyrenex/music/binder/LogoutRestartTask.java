/*
 * Restarts the app process through ProcessPhoenix, using the context of the view held by the
 * LogoutListener that created this task.
 */
package com.cyrenex.music.binder;

import com.jakewharton.processphoenix.ProcessPhoenix;

class LogoutRestartTask implements Runnable {

    final LogoutListener listener;

    LogoutRestartTask(LogoutListener logoutListener) {
        listener = logoutListener;
    }

    @Override
    public void run() {
        ProcessPhoenix.triggerRebirth(listener.view.getContext());
    }
}
