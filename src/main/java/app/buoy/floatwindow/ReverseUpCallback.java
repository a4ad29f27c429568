/*
 * Shows a hidden buoy again when BuoyController reports a reverse-up. The event is always
 * recorded, and only an existing hide event is removed and followed by showOrRequestPermission on
 * the singleton. The controller is reset in either case.
 */
package app.buoy.floatwindow;

import android.util.Log;

import app.buoy.record.BuoyRecordManager;

class ReverseUpCallback implements BuoyController.ReverseUpListener {

    /**
     * Supplies the context and appInfo used for the record and the hide-event checks.
     */
    private final FloatWindowManager manager;

    ReverseUpCallback(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReverseUp() {
        BuoyRecordManager.getInstance().recordReverseUp(manager.context, manager.appInfo);
        if (HideEventManager.getInstance().hasHideEvent(manager.context, manager.appInfo)) {
            HideEventManager.getInstance().removeHideEvent(manager.context, manager.appInfo);
            FloatWindowManager.getInstance().showOrRequestPermission();
            Log.i("FloatWindowManager", "onReverseUp re-showBuoy success");
        }
        BuoyController.getInstance().reset();
    }

}
