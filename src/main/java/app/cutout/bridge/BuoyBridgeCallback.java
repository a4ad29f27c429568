/*
 * Links a bridge activity to the buoy overlay. On creation it keeps only a weak reference to the
 * activity and registers it with the shared BuoyOverlayManager. Any activity result then finishes
 * that activity if it still exists.
 */
package app.cutout.bridge;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;

public class BuoyBridgeCallback implements com.huawei.appmarket.component.buoycircle.impl.delegete.c_2 {

    private WeakReference<Activity> activityRef;

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        activityRef = new WeakReference<>(activity);
        BuoyOverlayManager.getInstance().register(activity);
    }

    @Override
    public void onBridgeActivityDestroy() {

    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent intent) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null) {
            // The activity was already collected, but true is still returned, so every result is
            // reported as handled.
            return true;
        }
        activity.finish();
        return true;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {

    }

    @Override
    public void onBridgeConfigurationChanged() {

    }

}
