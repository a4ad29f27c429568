// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). Switch-game-account
// callback (ISwitchGameAccountCallBack).
package com.huawei.appmarket.component.buoycircle.api;

public interface b_2 {
    void notifySwitchGameAccount();
}
