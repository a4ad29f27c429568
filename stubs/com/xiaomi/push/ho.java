// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). A
// collected-data message: a_6 its payload, a_5 its kind, a(time) stamps it (milliseconds).
package com.xiaomi.push;

public class ho {
    public String a_6;
    public hi a_5;
    private long time;

    public ho a(long time) {
        this.time = time;
        return this;
    }

    long time() {
        return time;
    }
}
