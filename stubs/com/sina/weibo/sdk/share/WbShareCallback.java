// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served); the Weibo app can't be had here. Told the result of a share.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
