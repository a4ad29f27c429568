// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). Screen sizes
// (WindowUtil): a(Context) height, c(Context) width, a(Context, dp) pixels, d(Context) reads the
// status bar height.
package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.content.Context;

public class c_2 {
    private static int statusBarHeight;

    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void d(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
