// Stand-in for the Huawei HMS game buoy SDK (com.huawei.appmarket.component.buoycircle, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). The game's identity:
// a() app id, b() cp id, c() package name.
package com.huawei.appmarket.component.buoycircle.api;

public class AppInfo {
    private final String appId;
    private final String cpId;
    private final String packageName;

    public AppInfo(String appId, String cpId, String packageName) {
        this.appId = appId;
        this.cpId = cpId;
        this.packageName = packageName;
    }

    public String a() {
        return appId;
    }

    public String b() {
        return cpId;
    }

    public String c() {
        return packageName;
    }
}
