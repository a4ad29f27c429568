// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). A vendor push token with its certificate (business) id.
package com.tencent.imsdk;

public class TIMOfflinePushToken {
    private long bussid;
    private String token;

    public TIMOfflinePushToken(long bussid, String token) {
        this.bussid = bussid;
        this.token = token;
    }
}
