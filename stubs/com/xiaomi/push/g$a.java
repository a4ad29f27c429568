// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). Notification
// permission state (nested a of g in the SDK, imported by its binary name).
package com.xiaomi.push;

public enum g$a {
    UNKNOWN, ALLOWED, NOT_ALLOWED
}
