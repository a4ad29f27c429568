package app.buoy.client;

import android.content.Context;
import android.util.Log;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the buoy's requests to the buoy service: each request binds the service first (InitRequest)
 * and then sends itself (ServiceRequest), one after the other on a TaskQueue. Also keeps the tasks
 * the client runs when the service opens a view and when it disconnects.
 */
public class BuoyRequestManager {
    private static final String TAG = "BuoyRequestManager";

    private static final BuoyRequestManager INSTANCE = new BuoyRequestManager();

    private Task openViewTask;

    private Task disconnectTask;

    public static BuoyRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Run when the service opens a view; null when there is nothing to do.
     */
    public Task getOpenViewTask() {
        return openViewTask;
    }

    /**
     * Run when the service disconnects; null when there is nothing to do.
     */
    public Task getDisconnectTask() {
        return disconnectTask;
    }

    public void addVisibilityTask(Task task) {
        openViewTask = task;
    }

    public void addRefreshTask(Task task) {
        disconnectTask = task;
    }

    public void requestBuoyStatus(Context context, TaskQueue.QueueCallback callback, String appId, String appName, String packageName) {
        request(context, callback, "getBuoyStatus", body(appId, appName, packageName));
    }

    public void requestRedInfo(Context context, TaskQueue.QueueCallback callback, String appId, String appName, String packageName) {
        request(context, callback, "getBuoyRedInfo", body(appId, appName, packageName));
    }

    public void requestGameboxBuoy(Context context, TaskQueue.QueueCallback callback, int buoyType, String appId, String appName, String packageName) {
        JSONObject body = body(appId, appName, packageName);
        try {
            body.put("buoyType", buoyType);
        } catch (JSONException e) {
            Log.e(TAG, "put buoyType meet exception");
        }
        request(context, callback, "showGameboxBuoy", body);
    }

    public void requestBigBuoy(Context context, TaskQueue.QueueCallback callback, String appId, String appName, String packageName) {
        request(context, callback, "finishBuoyDialog", body(appId, appName, packageName));
    }

    private static JSONObject body(String appId, String appName, String packageName) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", appId);
            body.put("appName", appName);
            body.put("packageName", packageName);
        } catch (JSONException e) {
            Log.e(TAG, "build request body meet exception");
        }
        return body;
    }

    private static void request(Context context, TaskQueue.QueueCallback callback, String method, JSONObject body) {
        TaskQueue queue = new TaskQueue();
        queue.enqueue(new InitRequest(context, true));
        queue.enqueue(new ServiceRequest(new RequestInfo(method, body.toString())));
        queue.dispatch(callback);
    }
}
