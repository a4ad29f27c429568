package app.buoy.floatwindow;

import android.content.Context;
import android.util.Log;

/**
 * Told when the small buoy window is added to and removed from the screen.
 */
class WindowHelper {
    private static final WindowHelper INSTANCE = new WindowHelper();

    static WindowHelper getInstance() {
        return INSTANCE;
    }

    void onWindowAdded(Context context) {
        Log.i("WindowHelper", "buoy window added:" + context);
    }

    void onWindowRemoved(Context context) {
        Log.i("WindowHelper", "buoy window removed:" + context);
    }
}
