package com.cyrenex.common;

import android.app.Application;
import android.content.Context;

/**
 * The application context, for code that has none of its own. Set once by initialize() in
 * Application.onCreate.
 */
public class AppContext {
    private static Context sContext;
    private final Application mApplication;

    public AppContext(Application application) {
        mApplication = application;
    }

    public void initialize() {
        sContext = mApplication.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
