/*
 * Singleton that creates, positions, shows and removes one small floating buoy view for a caller
 * app. startBuoy stores the context, app info and create mode, points the service client at its
 * packages, and settles the hide-event state. From there the buoy either shows through
 * showOrRequestPermission and showSmallBuoyWindow, or stays hidden and waits for a reverse-up or a
 * status reply. smallView, layoutParams, needRed and bigBuoyShown are shared by the request
 * callbacks and the main-looper handler. Every WindowManager add or remove and every view refresh
 * is posted to that handler as a message code.
 */
package app.buoy.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.appmarket.component.buoycircle.api.AppInfo;
import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.appmarket.component.buoycircle.impl.utils.PackageManagerHelper;
import com.huawei.appmarket.component.buoycircle.impl.utils.b_2;
import com.huawei.appmarket.component.buoycircle.impl.utils.c_2;
import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

import org.json.JSONException;
import org.json.JSONObject;

import app.cutout.bridge.BuoyBridgeCallback;
import app.cutout.bridge.BuoyOverlayManager;
import app.buoy.client.BuoyRequestManager;
import app.buoy.client.BuoyServiceApiClient;
import app.buoy.client.Task;
import app.buoy.client.TaskQueue.QueueCallback;
import app.buoy.record.BuoyRecordManager;
import app.buoy.util.ScreenMetrics;
import app.util.CommonUtils;

public class FloatWindowManager {

    private static final String TAG = "FloatWindowManager";

    /**
     * The single floating view. It is null until showSmallBuoyWindow creates it, and
     * removeSmallWindow sets it back to null; the main-looper handler reads it for each message.
     */
    private FloatWindowSmallView smallView;

    /**
     * A null value here is what makes showSmallBuoyWindow rebuild the params and attach the
     * overlay again, so every remove path clears it together with smallView.
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * Guards the check-then-create of smallView in showSmallBuoyWindow and the existence check in
     * removeSmallBuoyWindow; the handler methods that add or remove the view do not take it.
     */
    private final Object lock = new Object();

    private String appId;

    private String appName;

    private String packageName;

    /**
     * Set true by a GameboxBuoyCallback retCode of 0. It is cleared by a retCode of 2 in either
     * result handler and by updateVisibility(true).
     */
    private boolean bigBuoyShown = false;

    private static FloatWindowManager sInstance;

    private Handler msgHandler;

    /**
     * -1 means not yet known. updateRedDot passes true to the view only for 0; the value comes
     * from the isNeedRed field or is forced to 0 by fetchBuoyRedInfo.
     */
    private int needRed = -1;

    /**
     * Becomes true only after an overlay was added and the layout params attached; nothing in this
     * class sets it back to false.
     */
    private boolean buoyShown;

    protected Context context;

    AppInfo appInfo;

    /**
     * Read only in startBuoy. 0 clears a hide event whose hide mode is 1, 1 saves a default hide
     * event when none exists, and 2 removes any hide event and forces the buoy to show.
     */
    private int createMode;

    /**
     * Codes 1001 and 1002 make the handler add or remove the view, so the WindowManager calls run
     * on the main looper.
     */
    private static final int SHOW_FLOAT_SMALL_WINDOW = 1001;

    private static final int REMOVE_FLOAT_SMALL_WINDOW = 1002;

    /**
     * Key under which showSmallBuoyWindow registers a BuoyServiceApiClient callback that forwards
     * to onBigBuoyResult.
     */
    private static final String FINISH_BIG_BUOY_COMMAND = "finishBuoyDialog";

    private com.huawei.appmarket.component.buoycircle.api.b_2 accountSwitchListener;

    /**
     * Sends the finishBigBuoy reply through the same handling as the finishBuoyDialog callback.
     */
    private class BigBuoyCallback implements QueueCallback {

        @Override
        public void onResult(int code, String result) {
            onBigBuoyResult(code, result);
        }
    }

    /**
     * Given to BuoyRequestManager; when run it posts message 1 rather than touching the view from
     * the calling thread.
     */
    private Task refreshTask = new Task() {

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            getMsgHandler().sendMessage(msg);
        }
    };

    /**
     * Acts only while bigBuoyShown is true; updateVisibility(true) then clears the flag, resets
     * needRed and posts a refresh.
     */
    private Task visibilityTask = new Task() {

        @Override
        public void run() {
            if (getInstance().isBigBuoyShown()) {
                getInstance().updateVisibility(true);
            }
        }
    };

    /**
     * A null reply is logged and dropped; any other reply, whatever the code, goes to
     * parseRedInfo.
     */
    private QueueCallback redInfoCallback = new QueueCallback() {

        @Override
        public void onResult(int code, String redInfoResp) {
            if (redInfoResp == null) {
                Log.e(TAG, "getBuoyRedInfo resp is null");
                return;
            }
            Log.i(TAG, "getBuoyRedInfo onResult result:" + code + ", data:" + redInfoResp);
            parseRedInfo(FloatWindowManager.this, redInfoResp);
        }
    };

    /**
     * Lazily builds the one shared instance; synchronized so that two first calls racing cannot
     * create two instances.
     */
    public static synchronized FloatWindowManager getInstance() {
        if (null == sInstance) {
            sInstance = new FloatWindowManager();
        }
        return sInstance;
    }

    /**
     * Caches a Handler on the main looper of context. While context is null it returns a new,
     * uncached Handler each time, so a later call made with a context still builds the cached one.
     */
    private Handler getMsgHandler() {
        if (null != msgHandler) {
            return msgHandler;
        }
        if (null == context) {
            Log.e(TAG, "mContext is null, getMsgHandler failed");
            return new Handler();
        }
        msgHandler = new Handler(context.getMainLooper()) {

            // 1: refresh the small window, 2: update red dot, 3: show bind failure toast
            public void handleMessage(Message msg) {
                int msgWhat = msg.what;
                // The tests run in order, so each code reaches exactly one branch; codes not
                // listed are ignored.
                if (1 == msgWhat) {
                    if (smallView != null) {
                        smallView.b();
                        smallView.a();
                    }
                } else if (2 == msgWhat) {
                    updateRedDot(FloatWindowManager.this);
                } else if (3 == msgWhat) {
                    Toast.makeText(context,
                            b_2.g("c_buoycircle_floatwindow_click_fail_toast"),
                            Toast.LENGTH_LONG).show();
                } else if (SHOW_FLOAT_SMALL_WINDOW == msgWhat) {
                    addSmallWindow(FloatWindowManager.this);
                } else if (REMOVE_FLOAT_SMALL_WINDOW == msgWhat) {
                    removeSmallWindow(FloatWindowManager.this);
                }
            }
        };
        return msgHandler;
    }

    /**
     * The service client packages are set before any early return, so even a call that then bails
     * out updates them. A null appInfo keeps the fields from an earlier call.
     */
    protected void startBuoy(Context context, AppInfo appInfo, int mode) {
        this.context = context;
        createMode = mode;
        // Starts as the default package and changes only when the caller's own package name equals
        // the second fixed name.
        String servicePackage = "com.huawei.appmarket";
        if (context == null) {
            servicePackage = "com.huawei.appmarket";
        } else {
            b_2.i(context);
            if ("com.huawei.gamebox".equals(this.context.getPackageName())) {
                servicePackage = "com.huawei.gamebox";
            }
        }
        if (appInfo != null) {
            appId = appInfo.a();
            appName = appInfo.b();
            packageName = appInfo.c();
            this.appInfo = appInfo;
        }
        BuoyServiceApiClient.getInstance().setServicePackage(servicePackage);
        BuoyServiceApiClient.getInstance().setCallerPackage(packageName);
        // Checked after the copy above, so a null appInfo argument still passes when an earlier
        // call stored one.
        if ((context == null) || (this.appInfo == null)) {
            Log.w(TAG, CommonUtils.newBuilder("mContext = ").append(this.context)
                    .append(",appInfo is null?").append(this.appInfo == null).toString());
            return;
        }
        if (MultiWindowAdapter.getInstance().isInMultiWindow()) {
            Log.e(TAG, "current window is on multi window state");
            return;
        }
        if (PackageManagerHelper.a(this.context, this.appInfo.c())) {
            Log.e(TAG, "app in background not show buoy");
            return;
        }
        getInstance().registerStateListener();
        int hideMode = HideEventManager.getInstance().getHideMode(this.context,
                this.appInfo.a(), this.appInfo.c());
        Log.i(TAG, CommonUtils.newBuilder("createMode:").append(createMode)
                .append(",currentHideMode:").append(hideMode).toString());
        // hideMode was read before this block changes anything, so the later hideMode != 2 test
        // sees the state from before this call.
        if ((0 == createMode) && (1 == hideMode)) {
            Log.i(TAG, "need to show buoy, remove hide event");
            HideEventManager.getInstance().removeHideEvent(this.context, this.appInfo);
        }
        // Example: first start in mode 1 saves the event with value 1, so the check below takes
        // the hidden branch and no view is shown.
        if ((1 == createMode)
                && (!HideEventManager.getInstance().hasHideEvent(this.context, this.appInfo))) {
            Log.i(TAG, "need to default hide buoy, save default hide event");
            HideEventManager.getInstance().saveHideEvent(this.context,
                    this.appInfo, 1);
        }
        // Example for mode 1 on a first start: the event is saved above, this branch runs and the
        // buoy stays hidden; with the earlier hideMode not 2, buoy status is requested.
        if (HideEventManager.getInstance().hasHideEvent(this.context, this.appInfo)) {
            if (2 == createMode) {
                Log.i(TAG, "remove hide event, force show buoy");
                HideEventManager.getInstance().removeHideEvent(this.context, this.appInfo);
                BuoyController.getInstance().reset();
                showOrRequestPermission();
            } else {
                FloatWindowManager manager = getInstance();
                // While hidden, a ReverseUpCallback can show the buoy again through
                // showOrRequestPermission.
                if (BuoyController.getInstance().shouldRegisterReverseUp(manager.context)) {
                    BuoyController.getInstance().setReverseUpListener(new ReverseUpCallback(manager));
                }
                // Status is skipped only when hideMode is 2 and no default hide event exists.
                if ((hideMode != 2)
                        || (HideEventManager.getInstance().hasDefaultHideEvent(this.context, this.appInfo))) {
                    BuoyRequestManager.getInstance().requestBuoyStatus(this.context,
                            new FloatResultCallback(this), this.appId, this.appName, this.packageName);
                }
            }
        } else {
            showOrRequestPermission();
        }
    }

    /**
     * When overlays are allowed but getOverlayWindow gives null, it asks for permission and
     * returns without showing anything. When canShowOverlay is false, or an overlay window already
     * exists, it goes straight to showSmallBuoyWindow.
     */
    final void showOrRequestPermission() {
        if (BuoyOverlayManager.getInstance().canShowOverlay(context)) {
            if (BuoyOverlayManager.getInstance().getOverlayWindow(context) == null) {
                if (context instanceof Activity) {
                    BuoyOverlayManager.getInstance().requestOverlayPermission((Activity) context);
                } else {
                    // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                    // non-Activity context, which is why the flag is added below.
                    Intent intent = BuoyBridgeActivity.a(context,
                            BuoyBridgeCallback.class.getName());
                    // FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return;
            }
        }
        showSmallBuoyWindow();
    }

    /**
     * Works in two phases. Params are built and the overlay attached only while layoutParams is
     * null. Then, under the lock, an existing view gets a refresh, or a new view is created and
     * message 1001 is posted so the handler adds it.
     */
    public void showSmallBuoyWindow() {
        Log.i(TAG, "start show small buoy window");
        c_2.d(context);
        if (null == layoutParams) {
            // An Activity context, unless it is the one excluded package, gets a plain application
            // window tied to that activity. Any other context gets an overlay window type with
            // FLAG_NOT_TOUCH_MODAL, so touches outside the buoy reach the windows behind it.
            if (!"com.huawei.hwid".equals(context.getPackageName()) && context instanceof Activity) {
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
                layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            }
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // With LEFT|TOP gravity, x and y are offsets from the top-left corner, taken from
            // saved ratios through getDefaultX and getDefaultY.
            layoutParams.x = getInstance().getDefaultX();
            layoutParams.y = getInstance().getDefaultY();
            layoutParams.setTitle("com.huawei.hms.game.circle");
            // buoyShown becomes true only when adding the overlay returns true; if it returns
            // false, the params stay built but nothing is attached.
            if (BuoyOverlayManager.getInstance().canShowOverlay(context)) {
                String appPackage = appInfo.c();
                if (context instanceof Activity
                        ? BuoyOverlayManager.getInstance().addActivityOverlay((Activity) context)
                        : BuoyOverlayManager.getInstance().addOverlay(context, appPackage)) {
                    BuoyOverlayManager.getInstance().attachOverlay(layoutParams);
                    buoyShown = true;
                }
            }
        }
        synchronized (lock) {
            // A second call while the view exists only posts refresh code 1, so the view, the
            // finishBuoyDialog callback and both tasks are set up once per view.
            if (smallView != null) {
                Log.i(TAG, "small buoy window has exist, refresh visible");
                Message msg = new Message();
                msg.what = 1;
                getMsgHandler().sendMessage(msg);
                return;
            }

            smallView = new FloatWindowSmallView(context, appInfo);

            smallView.a(layoutParams);

            smallView.a();

            int paramsX = layoutParams.x;
            int paramsY = layoutParams.y;

            Message msg = new Message();
            msg.what = SHOW_FLOAT_SMALL_WINDOW;
            getMsgHandler().sendMessage(msg);

            // Registered through the singleton, so a finishBuoyDialog reply reaches
            // onBigBuoyResult on the shared instance.
            BuoyServiceApiClient.getInstance().putCallback(FINISH_BIG_BUOY_COMMAND,
                    new BuoyServiceApiClient.ResultCallback() {

                        @Override
                        public void onResult(int code, String result) {
                            getInstance().onBigBuoyResult(code, result);
                        }
                    });

            BuoyRequestManager.getInstance().addVisibilityTask(visibilityTask);

            BuoyRequestManager.getInstance().addRefreshTask(refreshTask);
        }
    }

    /**
     * A positive saved ratio scales the value of c_2.c(context); for example, ratio 0.5 with 1080
     * gives 540. A ratio of 0 or below falls back to c_2.a(context, 0f).
     */
    public int getDefaultX() {
        float xRatio = ScreenMetrics.getInstance(context).getXRatio();
        if (xRatio > 0) {
            return (int) (xRatio * c_2.c(context));
        }
        if (null == context) {
            return 0;
        }
        return c_2.a(context, 0f);
    }

    /**
     * Unlike x, a ratio of exactly 0 counts as saved, and the view's top bar height is subtracted
     * once the view exists; for example, 0.5 × 2000 − 60 = 940. A negative ratio uses a fixed
     * fraction instead: 2000 × 0.43333334 truncates to 866.
     */
    public int getDefaultY() {
        float yRatio = ScreenMetrics.getInstance(context).getYRatio();
        if (yRatio >= 0) {
            int yPixel = (int) (yRatio * c_2.a(context));
            return smallView != null ? (yPixel - smallView.getTopBarHeight()) : yPixel;
        }
        if (null == context) {
            return 0;
        }
        int accurateY = (int) (c_2.a(context)
                * 0.43333334F);
        c_2.a(context);
        return accurateY;
    }

    /**
     * The account-switch handler takes this.context, not the argument, and the listener held right
     * now. A listener set after this call does not reach that handler.
     */
    public void showGameboxBuoy(Context context, int buoyType) {
        BuoyRequestManager.getInstance().requestGameboxBuoy(context,
                new GameboxBuoyCallback(), buoyType, appId, appName, packageName);
        SwitchGameSubAcctHandler handler = new SwitchGameSubAcctHandler(this.context,
                accountSwitchListener);
        BuoyServiceApiClient.getInstance().putCallback("switchGameSubAcct",
                handler);
    }

    /**
     * With a non-null context it sends the request with the stored app fields, and BigBuoyCallback
     * passes the reply to onBigBuoyResult.
     */
    public void finishBigBuoy(Context context) {
        if (null == context) {
            Log.w(TAG, "finish big buoy, context is null");
            return;
        }
        BuoyRequestManager.getInstance().requestBigBuoy(context,
                new BigBuoyCallback(), appId, appName, packageName);
    }

    /**
     * Only code 0 with a non-empty body is parsed. retCode 0 unbinds the service, and retCode 2
     * posts a refresh and clears bigBuoyShown. Any other retCode, or a body without retCode, which
     * throws JSONException, leaves the state as it was.
     */
    public void onBigBuoyResult(int code, String result) {
        Log.i(TAG, "finishBigBuoy onResult result:" + code + ", data:" + result);
        if (code != 0 || TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            int retCode = json.getInt("retCode");
            if (0 == retCode) {
                BuoyServiceApiClient.getInstance().unbindService();
            } else if (2 == retCode) {
                Message msg = new Message();
                msg.what = 1;
                getMsgHandler().sendMessage(msg);
                bigBuoyShown = false;
            }
        } catch (JSONException ex) {
            Log.e(TAG, "finishBigBuoy onResult JSONException:");
        }
    }

    public boolean isBigBuoyShown() {
        return bigBuoyShown;
    }

    /**
     * needRed returns to -1 until a new red-info reply or fallback sets it, so a later code-2
     * message passes false to the view.
     */
    public void updateVisibility(boolean isInGame) {
        bigBuoyShown = !isInGame;
        needRed = -1;
        Message msg = new Message();
        msg.what = 1;
        getMsgHandler().sendMessage(msg);
    }

    /**
     * With a null context or appInfo it just drops smallView and layoutParams and makes no
     * WindowManager call. Otherwise removal is posted as code 1002, and only when a view exists.
     */
    protected void removeSmallBuoyWindow() {
        Log.i(TAG, "start remove small buoy window");
        if ((context == null) || (this.appInfo == null)) {
            Log.w(TAG, CommonUtils.newBuilder("mContext = ").append(this.context)
                    .append(",appInfo is null?").append(this.appInfo == null).toString());
            smallView = null;
            layoutParams = null;
            return;
        }
        if (HideEventManager.getInstance().hasHideEvent(this.context, this.appInfo)) {
            BuoyController.getInstance().reset();
        }
        synchronized (lock) {
            if (smallView != null) {
                Message msg = new Message();
                msg.what = REMOVE_FLOAT_SMALL_WINDOW;
                getMsgHandler().sendMessage(msg);
            }
        }
    }

    /**
     * Runs on the main looper through code 1002. The finally block clears the view and params even
     * when removeView throws, so the next showSmallBuoyWindow rebuilds both.
     */
    static void removeSmallWindow(final FloatWindowManager manager) {
        try {
            if (manager.smallView == null) {
                return;
            }
            WindowManager windowManager = (WindowManager)
                    (manager.context.getSystemService(Context.WINDOW_SERVICE));
            windowManager.removeView(manager.smallView);
            WindowHelper.getInstance().onWindowRemoved(manager.context);
            Log.i(TAG, "end removeBuoyCircle");
        } catch (Exception ex) {
            Log.w(TAG, "remove smallWindow failed");
        } finally {
            manager.smallView = null;
            manager.layoutParams = null;
        }
    }

    /**
     * Runs through code 1001. onWindowAdded is called before addView, but the record is written
     * only after addView returns; an exception is logged and smallView is kept.
     */
    static void addSmallWindow(final FloatWindowManager manager) {
        try {
            if (manager.smallView == null) {
                Log.e(TAG, "smallWindow is null when add view!");
                return;
            }
            WindowHelper.getInstance().onWindowAdded(manager.context);
            WindowManager windowManager = (WindowManager)
                    (manager.context.getSystemService(Context.WINDOW_SERVICE));
            windowManager.addView(manager.smallView, manager.layoutParams);
            BuoyRecordManager.getInstance().recordWindowAdded(manager.context, manager.appInfo);
            Log.i(TAG, "end addSmallWindow");
        } catch (Exception ex) {
            Log.e(TAG, "add small window exception");
        }
    }

    /**
     * True only when needRed is exactly 0; -1 and every other value give false.
     */
    static void updateRedDot(final FloatWindowManager manager) {
        if (manager.smallView != null) {
            manager.smallView.a(manager.needRed == 0);
        }
    }

    /**
     * Writes isNeedRed to the singleton but posts code 2 through the manager's handler. A missing
     * field throws JSONException before the write, so needRed keeps its old value.
     */
    static void parseRedInfo(FloatWindowManager manager, String redInfoResp) {
        try {
            JSONObject json = new JSONObject(redInfoResp);
            int needRed = json.getInt("isNeedRed");

            FloatWindowManager.getInstance().needRed = needRed;

            Message msg = new Message();
            msg.what = 2;
            manager.getMsgHandler().sendMessage(msg);
        } catch (JSONException ex) {
            Log.e(TAG, "getBuoyRedInfo resp JSONException");
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, "getBuoyRedInfo resp IllegalArgumentException");
        }
    }

    public void setAccountSwitchListener(
            final com.huawei.appmarket.component.buoycircle.api.b_2 listener) {
        this.accountSwitchListener = listener;
    }

    public boolean isBuoyShown() {
        return buoyShown;
    }

    /**
     * One fixed host package always asks the service. Otherwise it asks only when the other
     * package's version code reaches minVersion; below that, needRed is forced to 0 and the view
     * gets true directly, without the handler.
     */
    public void fetchBuoyRedInfo(Context context) {
        if (context == null) {
            Log.w(TAG, "get buoy red info, context is null");
            return;
        }
        PackageManagerHelper packageManagerHelper = new PackageManagerHelper(context);
        if ("com.huawei.gamebox".equals(context.getPackageName())) {
            Log.i(TAG, "small buoy is applied in gamebox h5");
            BuoyRequestManager.getInstance().requestRedInfo(context,
                    redInfoCallback, appId, appName, packageName);
            return;
        }

        final int minVersion = 90000000;
        int codeVersion = packageManagerHelper.b("com.huawei.appmarket");
        if (codeVersion >= minVersion) {
            BuoyRequestManager.getInstance().requestRedInfo(context,
                    redInfoCallback, appId, appName, packageName);
        } else {
            FloatWindowManager.getInstance().needRed = 0;
            FloatWindowSmallView floatWindowSmallView = FloatWindowManager.getInstance().smallView;
            if (floatWindowSmallView != null) {
                floatWindowSmallView.a(true);
            }
        }
    }

    /**
     * The retCode is recorded before branching. 0 sets bigBuoyShown and 2 clears it, and each
     * posts a refresh; other retCodes change nothing.
     */
    private class GameboxBuoyCallback implements QueueCallback {

        @Override
        public void onResult(int code, String result) {
            Log.i(TAG, "showGameboxBuoyWindow onResult:" + code  + ", data:" + result);

            if (code == 0 && !TextUtils.isEmpty(result)) {
                try {
                    JSONObject json = new JSONObject(result);
                    int retCode = json.getInt("retCode");
                    BuoyRecordManager.getInstance().recordGameboxResult(context, appInfo, retCode);
                    if (0 == retCode) {
                        bigBuoyShown = true;
                        Message msg = new Message();
                        msg.what = 1;
                        getMsgHandler().sendMessage(msg);
                    } else if (2 == retCode) {
                        bigBuoyShown = false;
                        Message msg = new Message();
                        msg.what = 1;
                        getMsgHandler().sendMessage(msg);
                    }
                } catch (JSONException ex) {
                    Log.e(TAG, "showGameboxBuoyWindow onResult JSONException");
                }
            }
            // Checked apart from the parse above, which only runs for code 0; the bind-failure
            // toast is posted only when a context is present.
            if (code == 10) {
                Log.e(TAG, "Bind higame failed.");
                if (context != null) {
                    Message msg = new Message();
                    msg.what = 3;
                    getMsgHandler().sendMessage(msg);
                }
            }
        }
    }

    /**
     * Skipped when MultiWindowAdapter reports no support; the adapter repeats the same check
     * before it registers.
     */
    private void registerStateListener() {
        if (!MultiWindowAdapter.getInstance().isMultiWindowSupported()) {
            Log.w(TAG, "register failed, not support multi window mode");
            return;
        }
        MultiWindowAdapter.getInstance().registerStateListener(new FloatWindowStateListener(this));
    }
}
