/*
 * Keeps one process-wide connection to a remote bound service and routes requests and responses
 * through it. init binds the service and queues each caller's callback until the bind succeeds,
 * fails, or hits the timeout that TimeoutHandler handles. A failed bind can be retried once, after
 * a transfer activity is launched. request sends a RequestInfo with the shared listener and stores
 * the caller's callback under its method name, and the listener's response method looks that
 * callback up. connectionState, remoteService and the pending callback collections are shared by
 * the connection callbacks, TimeoutHandler and callers.
 */
package app.buoy.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.impl.utils.PackageManagerHelper;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;
import com.huawei.gamebox.plugin.gameservice.service.a_2;
import com.huawei.gamebox.plugin.gameservice.service.b_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BuoyServiceApiClient {

    static final String TAG = "BuoyServiceApiClient";

    // connectionState values
    static final int DISCONNECTED = 0;
    static final int CONNECTING = 1;
    static final int CONNECTED = 2;

    /**
     * Created eagerly, and the private constructor keeps it the only instance; the Action
     * subclasses reach it through getInstance.
     */
    private static volatile BuoyServiceApiClient INSTANCE = new BuoyServiceApiClient();

    /**
     * bindRemoteService creates this lazily on the main looper, and cancelTimeout and
     * unbindService set it back to null, so a bind after a cancel gets a fresh handler.
     */
    private Handler timeoutHandler = null;

    private String callerPackage;

    // package that hosts the buoy service
    private String servicePackage;

    /**
     * Held weakly so the client does not keep an Activity alive; every use has to cope with get
     * returning null.
     */
    private WeakReference<Context> contextRef;

    /**
     * Non-null only between a successful connection and a disconnect, unbind or failed call; init
     * and request treat null as not bound.
     */
    private b_2 remoteService = null;

    /**
     * init sets this only when it starts a new bind, and retryBind clears it, so each bind attempt
     * gets at most one retry.
     */
    boolean retryOnFail = false;
    /**
     * While CONNECTING, later init calls wait for the bind already in progress instead of binding
     * again.
     */
    int connectionState = DISCONNECTED;

    private a_2 responseListener = new a_2.a_3() {

        // The callback registered under methodName gets code 0 and the raw JSON. The entry stays
        // in the map, so a repeated response with the same name reaches the same callback. An
        // empty name or a missing callback drops the response, and exceptions thrown by the
        // callback are only logged.
        public void a(String methodName, String responseJson) throws RemoteException {
            Log.i(TAG, "response:" + methodName);

            // This only logs: the response is still delivered when the client is not connected.
            if (connectionState != CONNECTED) {
                Log.e(TAG, "response not bind, method:" + methodName);
            }

            try {
                if (TextUtils.isEmpty(methodName)) {
                    return;
                }
                ResultCallback callback = pendingCallbacks.get(methodName);
                if (callback == null) {
                    return;
                }
                callback.onResult(0, responseJson);
            } catch (Exception err) {
                Log.e(TAG, "handle the response meet exception");
            }
        }

        // When the helper check on the caller package returns false, the view is opened through
        // the transfer activity. After that, if the context is still an Activity, the open-view
        // task from BuoyRequestManager runs.
        public void a(String taskId) throws RemoteException {
            Log.i(TAG, "openView:" + taskId);

            if (contextRef == null) {
                Log.e(TAG, "mContext is null");
                return;
            }

            boolean inSdkPackage = PackageManagerHelper.a(contextRef.get(), getCallerPackage());

            if (!inSdkPackage) {
                Log.i(TAG, "remote open the view:" + taskId);
                (new TransferViewLauncher(contextRef.get())).openView(taskId);
            }

            if (contextRef.get() == null || !(contextRef.get() instanceof Activity)) {
                return;
            }

            Activity activity = (Activity) contextRef.get();
            Task task = BuoyRequestManager.getInstance().getOpenViewTask();
            if (task == null) {
                return;
            }
            // Posting to the Activity's UI thread lets the task touch views whatever thread
            // delivered the call.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    task.run();
                }
            });
        }

        public void onInit(int resultCode) throws RemoteException {
        }
    };

    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.i(TAG, "onServiceConnected()...");
            // Cancelled first so the pending timeout message cannot unbind a connection that was
            // just made.
            cancelTimeout(BuoyServiceApiClient.this);

            // Converts the binder into the service interface; a null result fails every waiting
            // init callback with code 2.
            remoteService = b_2.a_2.a(service);
            if (remoteService == null) {
                Log.e(TAG, "create the remoteService failed");
                connectionState = DISCONNECTED;
                notifyInitCallbacks(2);
                return;
            }

            connectionState = CONNECTED;
            notifyInitCallbacks(0);
        }

        public void onServiceDisconnected(ComponentName className) {
            Log.i(TAG, "onServiceDisconnected()...");
            remoteService = null;
            connectionState = DISCONNECTED;
            // The disconnect task is optional; with none set, only the state is reset.
            Task task = BuoyRequestManager.getInstance().getDisconnectTask();
            if (task == null) {
                return;
            }
            task.run();
        }
    };

    /**
     * Holds one callback per method name, so a later request or putCallback with the same name
     * replaces the earlier one. Synchronized because responses read it while request writes it.
     */
    private Map<String, ResultCallback> pendingCallbacks = Collections.synchronizedMap(new HashMap<String, ResultCallback>());

    /**
     * Callbacks from init calls made while nothing is bound; notifyInitCallbacks calls them all
     * once the bind settles.
     */
    private List<ResultCallback> pendingInitCallbacks = new ArrayList();

    private BuoyServiceApiClient() {
    }

    public static BuoyServiceApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * A null context returns without calling initCallback. When already bound, the callback gets 0
     * at once. Otherwise it is queued, and only a call made while not CONNECTING starts a bind and
     * sets retryOnFail, so concurrent calls share one bind and one result.
     */
    public void init(Context context, boolean retryOnFail, ResultCallback initCallback) {
        String initMessage = "start to init the service:" + context;
        if (context == null) {
            Log.e(TAG, "param context is null");
            return;
        }

        this.contextRef = new WeakReference(context);

        if (this.remoteService != null) {
            initCallback.onResult(0, null);
        } else {
            ResultCallback connectionCallback = initCallback;
            this.pendingInitCallbacks.add(connectionCallback);

            if (this.connectionState == CONNECTING) {
                return;
            }

            this.retryOnFail = retryOnFail;
            bindRemoteService();
        }
    }

    /**
     * CONNECTING is set first so init calls arriving meanwhile only queue. A missing context, or a
     * false bindService without a retry, fails the waiters with code 10.
     */
    private void bindRemoteService() {
        this.connectionState = CONNECTING;
        Log.i(TAG, "start to bind service");
        Context context = this.contextRef.get();
        if (context == null) {
            Log.e(TAG, "bindService fail for context is null!");
            this.connectionState = DISCONNECTED;
            notifyInitCallbacks(10);
            return;
        }

        Intent intent = new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE");
        intent.setPackage(getServicePackage());

        // Binding through the application context ties the connection to the application rather
        // than to the weakly held context.
        boolean bindResult = context.getApplicationContext().bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);

        if (!bindResult) {
            Log.e(TAG, "bindService result is false!");
            this.connectionState = DISCONNECTED;
            if (this.retryOnFail) {
                retryBind();
            } else {
                notifyInitCallbacks(10);
            }
        } else {
            // Removing any earlier message leaves one timeout for this bind; message 2 reaches
            // TimeoutHandler after 3000 ms.
            if (this.timeoutHandler != null) {
                this.timeoutHandler.removeMessages(2);
            } else {
                this.timeoutHandler = new Handler(Looper.getMainLooper(), new TimeoutHandler(this));
            }
            this.timeoutHandler.sendEmptyMessageDelayed(2, 3000L);
        }
    }

    /**
     * Nulling the handler makes the next bind create a new one.
     */
    static void cancelTimeout(BuoyServiceApiClient client) {
        if (client.timeoutHandler != null) {
            client.timeoutHandler.removeMessages(2);
            client.timeoutHandler = null;
        }
    }

    /**
     * Clears retryOnFail, starts the transfer activity in the service package, then rebinds after
     * 300 ms. The rebind is scheduled even if starting the activity throws, and a second bind
     * failure reports code 10 because retryOnFail is now false.
     */
    final void retryBind() {
        this.retryOnFail = false;

        Context context = this.contextRef.get();

        if (context == null) {
            Log.e(TAG, "retryAidl fail for context is null!");
            return;
        }

        try {
            Intent activityIntent = new Intent("com.huawei.gamebox.transferactivity");

            activityIntent.setPackage(getServicePackage());

            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(activityIntent);
        } catch (Exception err) {
            Log.e(TAG, "start transfer activity meet exception");
        }

        TimerTask watchDog = new TimerTask() {
            public void run() {
                // Timer runs its task on its own thread, so the rebind is posted back to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        BuoyServiceApiClient.this.bindRemoteService();
                    }
                });
            }
        };
        Timer watchDogTimer = new Timer();
        watchDogTimer.schedule(watchDog, 300L);
    }

    /**
     * Cancels any timeout, unbinds through the application context, and resets remoteService and
     * connectionState. If the context is gone, only the state is reset. Exceptions from
     * unbindService, such as when nothing is bound, are only logged.
     */
    public void unbindService() {
        if (this.contextRef == null) {
            Log.e(TAG, "mContext is null");
            return;
        }

        Context context = this.contextRef.get();

        String unbindMessage = "call unbind service:" + context;

        if (context == null) {
            Log.e(TAG, "mContext is null, terminate failed");
            this.remoteService = null;
            this.connectionState = DISCONNECTED;
            return;
        }

        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(2);
            timeoutHandler = null;
        }

        if (this.serviceConnection == null) {
            Log.e(TAG, "serverConnection is null");
        }
        try {
            context.getApplicationContext().unbindService(this.serviceConnection);
        } catch (Exception err) {
            Log.e(TAG, "unbind service meet exception");
        }
        this.remoteService = null;
        this.connectionState = DISCONNECTED;
    }

    /**
     * Each queued callback is called once with the code and a null response, then the list is
     * emptied so the next bind starts with no waiters.
     */
    void notifyInitCallbacks(int resultCode) {
        for (ResultCallback callback : this.pendingInitCallbacks) {
            if (callback != null) {
                callback.onResult(resultCode, null);
            }
        }

        this.pendingInitCallbacks.clear();
    }

    /**
     * Falls back to the built-in package when none is set or it is empty; both the bind intent and
     * the transfer activities use this.
     */
    public String getServicePackage() {
        if (TextUtils.isEmpty(servicePackage)) {
            return "com.huawei.appmarket";
        }
        return servicePackage;
    }

    public void setServicePackage(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    /**
     * Reports 2 at once when not bound. The callback is stored before the remote call so the
     * response can find it. A RemoteException reports 2 and clears remoteService, so the next init
     * binds again.
     */
    public void request(RequestInfo requestInfo, ResultCallback callback) {

        if (this.remoteService == null) {
            Log.e(TAG, "remote service is not binded");
            callback.onResult(2, null);
            return;
        }

        try {
            Log.i(TAG, "request:" + requestInfo.a());

            requestInfo.toString();

            this.pendingCallbacks.put(requestInfo.a(), callback);

            this.remoteService.a(requestInfo, this.responseListener);
        } catch (RemoteException err) {
            Log.e(TAG, "call remoteService.request meet exception");
            callback.onResult(2, null);
            this.remoteService = null;
        }
    }

    /**
     * Registers a callback without sending a request, so responses the service sends under that
     * name reach it.
     */
    public void putCallback(String methodName, ResultCallback callback) {
        this.pendingCallbacks.put(methodName, callback);
    }

    public void setCallerPackage(String callerPackage) {
        this.callerPackage = callerPackage;
    }

    public String getCallerPackage() {
        return this.callerPackage;
    }

    /**
     * resultCode 0 is success. This class reports 2 when the service object is missing or a call
     * fails, and 10 when binding fails or times out.
     */
    public static abstract interface ResultCallback {
        public abstract void onResult(int resultCode, String response);
    }
}
