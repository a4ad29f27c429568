// Stand-in for Huawei HiAnalytics (bundled in the HMS SDK, not served); internal name as the app calls
// it (minified in the shipped SDK). The session
// handler: a() instance, b(task) runs the task on its own background thread.
package b.c.b.f;

import android.os.Handler;
import android.os.HandlerThread;

public class b_2 {
    private static b_2 instance;

    private final Handler handler;

    private b_2() {
        HandlerThread thread = new HandlerThread("SessionHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public void b(a_2 task) {
        handler.post(task);
    }
}
