// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). A tiny-data
// item (ClientUploadDataItem); f is the value logged on upload.
package com.xiaomi.push;

public class hk {
    public String f;
}
