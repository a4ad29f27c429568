// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). a is the lock
// that orders this process's writes to the collected-data file.
package com.xiaomi.push;

public class e1 {
    public static final Object a = new Object();
}
