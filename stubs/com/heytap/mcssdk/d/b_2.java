// Stand-in for Heytap/OPPO push (com.heytap.mcssdk, vendor SDK, not served). Push callback adapter (PushAdapter, minified
// in the shipped SDK): a(code, registerId) is the registration result; empty by default.
package com.heytap.mcssdk.d;

public abstract class b_2 {
    public void a(int code, String registerId) {
    }
}
