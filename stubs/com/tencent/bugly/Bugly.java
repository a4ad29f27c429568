// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport): Bugly. The real SDK reports crashes to
// Bugly's servers, which can't be had here; this one only keeps the app id, and CrashReport writes
// what it is given to the log.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
    }
}
