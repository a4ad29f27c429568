// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Whether a
// data-collection job may run now for a context; always, once there is a context.
package com.xiaomi.push;

import android.content.Context;

public class f_2 {
    public static boolean a(Context context, String jobId, int type) {
        return context != null;
    }
}
