// Stand-in for the Huawei gamebox game service (com.huawei.gamebox.plugin.gameservice, HMS 2.x game
// component, not served); names as the app calls them (minified in the shipped SDK). One request to the
// buoy service: a() is its method name.
package com.huawei.gamebox.plugin.gameservice.service;

public class RequestInfo {
    private final String method;
    private final String body;

    public RequestInfo(String method, String body) {
        this.method = method;
        this.body = body;
    }

    public String a() {
        return method;
    }

    @Override
    public String toString() {
        return "RequestInfo{method=" + method + ", body=" + body + "}";
    }
}
