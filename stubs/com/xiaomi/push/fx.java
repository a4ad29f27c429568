// Stand-in for Xiaomi MiPush (MiPush_SDK_Client, vendor SDK, not served); internal name as the app
// calls it (minified in the shipped SDK). The SDK's
// exception wrapping a cause; a() returns that cause.
package com.xiaomi.push;

public class fx extends Exception {
    private final Throwable wrapped;

    public fx(String message, Throwable wrapped) {
        super(message);
        this.wrapped = wrapped;
    }

    public Throwable a() {
        return wrapped;
    }
}
