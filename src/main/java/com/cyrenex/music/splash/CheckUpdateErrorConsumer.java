/*
 * Error path of the startup update check: it logs the failure and continues the splash flow to
 * config loading and login, so a failed check does not stop startup.
 */
package com.cyrenex.music.splash;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class CheckUpdateErrorConsumer implements Consumer {

    final SplashActivity activity;

    CheckUpdateErrorConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
        Logger.errorWithCause("SplashActivity", "check update error", e);
        activity.loadConfigAndCheckLogin();
    }
}
