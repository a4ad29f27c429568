// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android-without-mta); the WeChat
// app can't be had here, and the stand-in in openapi plays its part.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXAPIFactory {
    static volatile int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiStandIn(context, appId);
    }

    /**
     * Test-only: the errCode that the next WeChat Pay answers carry (0 is paid). By default every
     * payment answers ERR_USER_CANCEL.
     */
    public static void setTestPayErrCode(int errCode) {
        payErrCode = errCode;
    }
}
