// Stand-in for Umeng's com.umeng.commonsdk.UMConfigure (com.umeng.sdk:common). The served 1.5.3 jar
// fails bytecode verification on Java 17 and reports to Umeng's servers, which can't be had here;
// this one keeps the settings, and MobclickAgent writes its events to the log while logging is on.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
