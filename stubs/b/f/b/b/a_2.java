// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Client-report
// manager: b(Context) instance, g(config, events, perf) keeps the settings, f() starts the upload
// job, which has nothing to do as no MiPush server can be reached.
package b.f.b.b;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    private b.f.b.a.a_2 config;
    private b.f.b.c.a_2 eventProcessor;
    private b.f.b.c.b_2 perfProcessor;

    public static synchronized a_2 b(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public synchronized void g(b.f.b.a.a_2 config, b.f.b.c.a_2 eventProcessor, b.f.b.c.b_2 perfProcessor) {
        this.config = config;
        this.eventProcessor = eventProcessor;
        this.perfProcessor = perfProcessor;
    }

    public void f() {
    }
}
