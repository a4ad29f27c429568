// Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (com.umeng.sdk:analytics). Umeng's
// servers can't be had here, so events and page resume/pause are written to the log while
// UMConfigure's logging is on.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onEvent(Context context, String eventId) {
        log(eventId);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        log(eventId + " " + map + " " + du);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    private static void log(String text) {
        if (UMConfigure.isDebugLog()) {
            Log.d(TAG, text);
        }
    }
}
