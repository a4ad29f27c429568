// Stand-in for Heytap/OPPO push (com.heytap.mcssdk, vendor SDK, not served). Push is supported only
// where the Heytap push service app is installed, which it is not here; no push server can be
// reached either, so a registration answers -1 on the main thread.
package com.heytap.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.d.b_2;

public class PushManager {
    private static final String[] SERVICE_PACKAGES = {"com.coloros.mcs", "com.heytap.mcs"};
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        for (String packageName : SERVICE_PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed.
            }
        }
        return false;
    }

    public void register(Context context, String appKey, String appSecret, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(-1, null);
            }
        });
    }
}
