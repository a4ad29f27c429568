// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). EMUI version
// (HwBuildEx.VERSION): a is the EMUI SDK level, 0 where no EMUI framework is present, as here.
package com.huawei.appmarket.component.buoycircle.impl.utils;

public class a_2 {
    public static int a = 0;
}
