// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Tiny-data
// client (MiTinyDataClient's internal singleton): b() instance, d() initialised, c(Context)
// initialise, a(item) queues an item for upload (false before initialisation). No MiPush server can
// be reached, so queued items stay queued.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.push.hk;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private final List<hk> pending = new ArrayList<>();
    private boolean initialized;

    public static e_2 b() {
        return INSTANCE;
    }

    public synchronized boolean d() {
        return initialized;
    }

    public synchronized void c(Context context) {
        initialized = context != null;
    }

    public synchronized boolean a(hk item) {
        if (!initialized || item == null) {
            return false;
        }
        pending.add(item);
        return true;
    }
}
