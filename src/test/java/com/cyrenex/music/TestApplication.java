package com.cyrenex.music;

import android.provider.Settings;

import backend.BackendServer;

import java.io.File;
import java.io.IOException;

/**
 * The app's own Application as the tests start it. Before the app's onCreate runs, the backend
 * stand-in is started once on a free port of this machine and the app is pointed at it through
 * the cyrenex.api.baseUrl setting, so no client is ever built on the coded addresses. Robolectric
 * also gives the app no native-library folder, which Fresco's SoLoader reads at start, and no
 * Android ID, which every request carries: both are handed in as a device would have them.
 */
public class TestApplication extends Application {
    private static BackendServer backend;

    public static synchronized String backendUrl() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cyrenex.api.baseUrl", backend.baseUrl());
        }
        return backend.baseUrl();
    }

    @Override
    public void onCreate() {
        backendUrl();
        File dir = new File(getCacheDir(), "lib");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getPath();
        Settings.System.putString(getContentResolver(), "android_id", "5a1e0c7d9b3f4e21");
        super.onCreate();
    }
}
