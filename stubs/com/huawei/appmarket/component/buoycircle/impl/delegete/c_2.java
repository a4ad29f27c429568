// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). What the bridge
// activity forwards its life to (IBridgeActivityDelegate).
package com.huawei.appmarket.component.buoycircle.impl.delegete;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

public interface c_2 {
    void onBridgeActivityCreate(Activity activity);

    void onBridgeActivityDestroy();

    boolean onBridgeActivityResult(int requestCode, int resultCode, Intent intent);

    void onKeyUp(int keyCode, KeyEvent event);

    void onBridgeConfigurationChanged();
}
