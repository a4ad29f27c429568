/*
 * Writes three kinds of buoy event to the Android log under one tag: the window being added, a
 * game box result code, and the phone turned back up. Each line ends with "app:" and the value
 * appId() returns. The context arguments are not read.
 */
package app.buoy.record;

import android.content.Context;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;

/**
 * Records buoy events to the log.
 */
public class BuoyRecordManager {
    private static final String TAG = "BuoyRecordManager";

    private static final BuoyRecordManager INSTANCE = new BuoyRecordManager();

    public static BuoyRecordManager getInstance() {
        return INSTANCE;
    }

    public void recordWindowAdded(Context context, AppInfo appInfo) {
        Log.i(TAG, "window added, app:" + appId(appInfo));
    }

    public void recordGameboxResult(Context context, AppInfo appInfo, int retCode) {
        Log.i(TAG, "gamebox result " + retCode + ", app:" + appId(appInfo));
    }

    public void recordReverseUp(Context context, AppInfo appInfo) {
        Log.i(TAG, "reverse up, app:" + appId(appInfo));
    }

    private static String appId(AppInfo appInfo) {
        // A null appInfo gives null, which string concatenation prints as "null", so the record
        // methods also accept a missing app.
        return appInfo == null ? null : appInfo.a();
    }
}
