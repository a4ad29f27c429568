// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). The kind of a
// collected-data message.
package com.xiaomi.push;

public class hi {
}
