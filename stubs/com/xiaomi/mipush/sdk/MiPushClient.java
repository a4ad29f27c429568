// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served). No MiPush service or server can be reached
// here, so a registration never completes and nothing is delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
