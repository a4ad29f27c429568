// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK).
package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.content.Context;

public class DensityUtils {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
