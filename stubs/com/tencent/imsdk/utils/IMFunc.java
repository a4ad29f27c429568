// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). Device brand checks.
package com.tencent.imsdk.utils;

import android.os.Build;

public class IMFunc {
    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi");
    }

    public static boolean isBrandOppo() {
        return is("oppo");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    private static boolean is(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
