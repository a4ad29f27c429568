package app.cutout.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Places the buoy window clear of the display cutout. The cutout is learned from the window insets
 * of an activity registered here; until then there is no overlay window and the buoy waits.
 */
public class BuoyOverlayManager {
    private static final BuoyOverlayManager INSTANCE = new BuoyOverlayManager();

    private CutoutInfo cutoutInfo;

    public static BuoyOverlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * Display cutouts exist from Android 9 (API 28).
     */
    public boolean canShowOverlay(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * The cutout learned so far, or null before any insets arrived.
     */
    public Object getOverlayWindow(Context context) {
        return cutoutInfo;
    }

    public void requestOverlayPermission(Activity activity) {
        register(activity);
    }

    /**
     * Listens to the activity's window insets, and asks for them now.
     */
    public void register(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnApplyWindowInsetsListener(new InsetsListener(this, activity));
        decorView.requestApplyInsets();
    }

    public boolean addActivityOverlay(Activity activity) {
        return cutoutInfo != null;
    }

    public boolean addOverlay(Context context, String packageName) {
        return cutoutInfo != null;
    }

    /**
     * Lets the window extend into the cutout area and moves it below a cutout at the top.
     */
    public void attachOverlay(WindowManager.LayoutParams layoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (cutoutInfo != null && cutoutInfo.getOrientation() == Configuration.ORIENTATION_PORTRAIT
                && layoutParams.y < cutoutInfo.getHeight()) {
            layoutParams.y = cutoutInfo.getHeight();
        }
    }

    static void handleInsets(BuoyOverlayManager owner, View view, WindowInsets insets) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        int orientation = view.getResources().getConfiguration().orientation;
        if (cutout == null) {
            owner.cutoutInfo = new CutoutInfo(0, orientation, null);
            return;
        }
        Rect safeArea = new Rect(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        owner.cutoutInfo = new CutoutInfo(cutout.getSafeInsetTop(), orientation, safeArea);
    }

    /**
     * Lets the activity's own window reach into the cutout area as well.
     */
    static void applyCutout(BuoyOverlayManager owner, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || owner.cutoutInfo == null) {
            return;
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(attributes);
    }
}
