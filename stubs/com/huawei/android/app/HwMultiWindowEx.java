// Stand-in for Huawei EMUI's com.huawei.android.app.HwMultiWindowEx (device framework, not served).
// No EMUI framework is present, so nothing is in multi-window mode; the listener is kept.
package com.huawei.android.app;

public class HwMultiWindowEx {
    private static StateChangeListener listener;

    public static boolean isInMultiWindowMode() {
        return false;
    }

    public static void setStateChangeListener(StateChangeListener stateChangeListener) {
        listener = stateChangeListener;
    }

    public interface StateChangeListener {
    }
}
