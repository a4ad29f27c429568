/*
 * Handles the log-off menu by asking for confirmation; once the user confirms, it logs off through
 * the binder's presenter and restarts the app at the splash screen. It reads the binder's
 * fragment, presenter and log-off view directly.
 */
package com.cyrenex.music.profile.binder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyrenex.music.R;
import com.cyrenex.music.base.IntentBuilder;
import com.cyrenex.music.dialog.ConfirmDialog;
import com.cyrenex.music.dialog.PopMenuDialog;
import com.cyrenex.music.splash.SplashActivity;

class LogOffMenuListener implements PopMenuDialog.OnMenuClickListener {
    final AccountSettingBinder binder;
    final Context context;

    LogOffMenuListener(AccountSettingBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
    }

    @Override
    public void onMenuClick(int id, DialogInterface dialog) {
        // Every menu id leads to the same confirmation; the menu closes right after the confirm
        // dialog is shown, and the negative button has no action.
        new ConfirmDialog().showConfirm(binder.fragment.getFragmentManager(), R.string.title_logoff_alert,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binder.presenter.logOff();
                        // The splash screen starts after a 1000 ms delay posted on the log-off
                        // view; NEW_TASK combined with CLEAR_TASK replaces the existing task, so
                        // no earlier screen stays on the back stack.
                        binder.mLogOff.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                IntentBuilder builder = new IntentBuilder(SplashActivity.class);
                                builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                builder.start(context);
                            }
                        }, 1000);
                        dialog.dismiss();
                    }
                }, null);
        dialog.dismiss();
    }
}
