/*
 * Handles a pick in the logout menu dialog: it logs out through the settings presenter, dismisses
 * the dialog, and one second later relaunches the splash screen in a fresh task.
 */
package com.cyrenex.music.profile.binder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.splash.SplashActivity;

class LogoutMenuListener implements PopMenuDialog.OnMenuClickListener {
    final SettingBinder binder;
    final Context context;

    LogoutMenuListener(SettingBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
    }

    @Override
    public void onMenuClick(int which, DialogInterface dialog) {
        // The clicked index is not checked, so any item of this menu leads to logout.
        binder.presenter.logout();
        // Posted on the logout view, so the relaunch runs on the main thread 1000 ms later; the
        // dialog is dismissed at once, before it runs.
        binder.mLogout.postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentBuilder builder = new IntentBuilder(SplashActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the current task, so back
                // cannot return to screens from before logout.
                builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                builder.start(context);
            }
        }, 1000);
        dialog.dismiss();
    }
}
