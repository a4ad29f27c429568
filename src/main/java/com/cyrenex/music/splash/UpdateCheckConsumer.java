/*
 * Handles the startup update-check response. Only a successful reply (code 0) flagged forceUpdate
 * shows UpdateDialog, and its listener then decides what happens next. Every other reply,
 * including one with a non-zero code, continues the splash flow through loadConfigAndCheckLogin.
 */
package com.cyrenex.music.splash;

import com.cyrenex.music.dialog.UpdateDialog;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.UpdateInfo;

import io.reactivex.functions.Consumer;

class UpdateCheckConsumer implements Consumer {

    final SplashActivity activity;

    UpdateCheckConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object o) throws Exception {
        ModelWrap<UpdateInfo> wrap = (ModelWrap<UpdateInfo>) o;

        if (wrap.code == 0) {
            if (wrap.model.forceUpdate) {
                new UpdateDialog(activity, true, wrap.model.desc,
                    new UpdateConfirmListener(this, wrap)).show();
            } else {
                activity.loadConfigAndCheckLogin();
            }
        } else {
            activity.loadConfigAndCheckLogin();
        }
    }
}
