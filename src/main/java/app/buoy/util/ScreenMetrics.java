package app.buoy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved position of the buoy as ratios of the screen width and height. A ratio that was never
 * saved, or read without a context, is -1.
 */
public class ScreenMetrics {
    private static final String PREFS = "buoy_position";

    private final SharedPreferences prefs;

    private ScreenMetrics(Context context) {
        prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ScreenMetrics getInstance(Context context) {
        return new ScreenMetrics(context);
    }

    public float getXRatio() {
        return prefs == null ? -1F : prefs.getFloat("xRatio", -1F);
    }

    public float getYRatio() {
        return prefs == null ? -1F : prefs.getFloat("yRatio", -1F);
    }
}
