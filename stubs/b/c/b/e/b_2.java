// Stand-in for Huawei HiAnalytics (bundled in the HMS SDK, not served); internal name as the app calls
// it (minified in the shipped SDK). The SDK's logger:
// c(tag, text[, args]) warns, d(tag, text) reports an error, in the Android log.
package b.c.b.e;

import android.util.Log;

public class b_2 {
    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    public static void d(String tag, String msg) {
        Log.e(tag, msg);
    }
}
