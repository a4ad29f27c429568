// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). String resources by
// name (ResourceLoaderUtil): i(Context) sets the context, g(name) reads the string ("" if none).
package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.content.Context;

public class b_2 {
    private static Context context;

    public static void i(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static String g(String name) {
        if (context == null) {
            return "";
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
