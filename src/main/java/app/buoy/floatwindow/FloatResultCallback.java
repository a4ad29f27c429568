package app.buoy.floatwindow;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.buoy.client.TaskQueue;

/**
 * Answer to the buoy status request made while a hide event is stored: a retCode of 0 means the
 * buoy is to be shown again.
 */
class FloatResultCallback implements TaskQueue.QueueCallback {
    private final FloatWindowManager manager;

    FloatResultCallback(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int code, String result) {
        Log.i("FloatWindowManager", "getBuoyStatus onResult:" + code + ", data:" + result);
        if (code != 0 || TextUtils.isEmpty(result)) {
            return;
        }
        try {
            if (new JSONObject(result).getInt("retCode") == 0) {
                HideEventManager.getInstance().removeHideEvent(manager.context, manager.appInfo);
                manager.showOrRequestPermission();
            }
        } catch (JSONException e) {
            Log.e("FloatWindowManager", "getBuoyStatus onResult JSONException");
        }
    }
}
