package app.buoy.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

/**
 * Hide events of the buoy, one per app, kept in preferences. The mode is 1 for the default hide
 * and 2 for a hide the user asked for; 0 means no hide event.
 */
class HideEventManager {
    private static final String PREFS = "buoy_hide_event";

    private static final HideEventManager INSTANCE = new HideEventManager();

    static HideEventManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(String appId, String packageName) {
        return appId + "|" + packageName;
    }

    int getHideMode(Context context, String appId, String packageName) {
        return prefs(context).getInt(key(appId, packageName), 0);
    }

    boolean hasHideEvent(Context context, AppInfo appInfo) {
        return getHideMode(context, appInfo.a(), appInfo.c()) != 0;
    }

    boolean hasDefaultHideEvent(Context context, AppInfo appInfo) {
        return getHideMode(context, appInfo.a(), appInfo.c()) == 1;
    }

    void saveHideEvent(Context context, AppInfo appInfo, int mode) {
        prefs(context).edit().putInt(key(appInfo.a(), appInfo.c()), mode).apply();
    }

    void removeHideEvent(Context context, AppInfo appInfo) {
        prefs(context).edit().remove(key(appInfo.a(), appInfo.c())).apply();
    }
}
