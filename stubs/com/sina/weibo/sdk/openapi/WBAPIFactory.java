// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served); the Weibo app can't be had here. No Weibo app takes a share here, so
// shareMessage only keeps the message. doResultIntent reads the result a Weibo app would return in
// the extra _weibo_resp_errcode (0 done, 1 cancelled, other codes failed); without it, the share
// counts as cancelled.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            private WeiboMultiMessage lastMessage;

            @Override
            public void registerApp(Context ctx, AuthInfo authInfo) {
            }

            @Override
            public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
                lastMessage = message;
            }

            @Override
            public void doResultIntent(Intent data, WbShareCallback callback) {
                int code = data == null ? 1 : data.getIntExtra("_weibo_resp_errcode", 1);
                if (code == 0) {
                    callback.onComplete();
                } else if (code == 1) {
                    callback.onCancel();
                } else {
                    callback.onError(new UiError(code, "share failed", null));
                }
            }
        };
    }
}
