// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). The app's
// registration data pushed by the MiPush server; a() is its secret.
package com.xiaomi.mipush.sdk;

public class x0 {
    private final String secret;

    public x0(String secret) {
        this.secret = secret;
    }

    public String a() {
        return secret;
    }
}
