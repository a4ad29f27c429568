// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). The SDK's
// logger: a(throwable), b(verbose text), h(warning text), written to the Android log.
package b.f.a.a.a;

import android.util.Log;

public class c_2 {
    private static final String TAG = "MiPush";

    public static void a(Throwable t) {
        Log.w(TAG, t);
    }

    public static void b(String msg) {
        Log.v(TAG, msg);
    }

    public static void h(String msg) {
        Log.w(TAG, msg);
    }
}
