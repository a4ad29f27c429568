/*
 * Gates the last splash step on three runtime permissions: storage read/write and audio recording.
 * requestPermissions goes straight to SplashActivity.handlePushIntent when all are already held,
 * and otherwise asks the system with request code 0. The activity forwards the answer to
 * onPermissionResult, which continues only when every requested permission was granted.
 */
package com.cyrenex.music.splash;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.util.CommonUtils;
import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    static void requestPermissions(SplashActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, REQUIRED_PERMISSIONS))
            activity.handlePushIntent();
        else
            ActivityCompat.requestPermissions(activity, REQUIRED_PERMISSIONS, 0);
    }

    static void onPermissionResult(SplashActivity activity, int requestCode, int[] grantResults) {
        boolean granted = false;

        switch (requestCode) {
            case 0:
                // The answer is acted on only when the app targets API 23 or later, or when the
                // permissions turn out to be held anyway.
                if (CommonUtils.getTargetSdkVersion(activity) >= Build.VERSION_CODES.M
                        || PermissionUtils.hasSelfPermissions(activity, REQUIRED_PERMISSIONS)) {

                    // An empty array, as when the request is interrupted, counts as not granted;
                    // e.g. {GRANTED, DENIED} stops at the second entry with granted false.
                    if (grantResults.length == 0)
                        granted = false;
                    else {
                        granted = true;
                        for (int grantResult : grantResults) {
                            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                                granted = false;
                                break;
                            }
                        }
                    }

                    if (granted) {
                        activity.handlePushIntent();
                    }
                }
                break;
        }
    }
}
