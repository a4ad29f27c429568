// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport): CrashReport. Nothing can be sent to
// Bugly's servers here, so caught exceptions go to the log, tagged with the user id.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String userId;

    public static void postCatchedException(Throwable t) {
        Log.w(TAG, "caught exception, user " + userId, t);
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
