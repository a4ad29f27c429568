// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Holder of the
// app's registration data (x0); b() instance, a() the data. No MiPush server has sent any here, so
// a() is null.
package com.xiaomi.push;

import com.xiaomi.mipush.sdk.x0;

public class b1 {
    private static final b1 INSTANCE = new b1();

    public static b1 b() {
        return INSTANCE;
    }

    public x0 a() {
        return null;
    }
}
