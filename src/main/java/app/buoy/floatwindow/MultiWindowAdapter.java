/*
 * Singleton over HwMultiWindowEx. Both isInMultiWindow and registerStateListener first call
 * isMultiWindowSupported, which compares a_2.a with 14. Below that value the device reports not
 * being in multi-window mode and registration is skipped.
 */
package app.buoy.floatwindow;

import android.util.Log;

import com.huawei.android.app.HwMultiWindowEx;

import java.util.ArrayList;
import java.util.List;

public class MultiWindowAdapter {

    private static final String TAG = "MultiWindowAdapter";

    private static MultiWindowAdapter instance;

    /**
     * Each successful registration is appended here; nothing in this class removes entries.
     */
    private List<HwMultiWindowEx.StateChangeListener> listeners = new ArrayList<>();

    public static synchronized MultiWindowAdapter getInstance() {
        if (instance == null) {
            instance = new MultiWindowAdapter();
        }
        return instance;
    }

    public boolean isInMultiWindow() {
        if (!isMultiWindowSupported()) {
            Log.w(TAG, "get isInMultiWindowMode failed, not support multi window mode");
            return false;
        }
        return HwMultiWindowEx.isInMultiWindowMode();
    }

    public boolean isMultiWindowSupported() {
        // Values below 14 are treated as unsupported; 14 and above pass.
        if (com.huawei.appmarket.component.buoycircle.impl.utils.a_2.a < 14) {
            Log.i(TAG, "emui version do not support hwsdk");
            return false;
        }
        return true;
    }

    /**
     * Each call sets a new empty HwMultiWindowEx listener and appends it to listeners; the
     * StateListener argument is not handed on.
     */
    public void registerStateListener(final StateListener stateListener) {
        if (!isMultiWindowSupported()) {
            Log.w(TAG, "register failed, not support multi window mode");
            return;
        }
        HwMultiWindowEx.StateChangeListener stateChangeListener = new HwMultiWindowEx.StateChangeListener() {
        };
        HwMultiWindowEx.setStateChangeListener(stateChangeListener);
        listeners.add(stateChangeListener);
    }

    /**
     * Type with no methods, implemented by FloatWindowStateListener.
     */
    interface StateListener {}

}
