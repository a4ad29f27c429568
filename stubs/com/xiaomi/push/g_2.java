// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). The job
// scheduler; b_2 is a scheduled job, b() its id.
package com.xiaomi.push;

public class g_2 {
    public abstract static class b_2 implements Runnable {
        public abstract int b();
    }
}
