package com.cyrenex.music.util;

import com.cyrenex.music.share.ShareActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

/**
 * One Weibo API object per share, registered for the sharing activity.
 */
public class WeiboShareHelper {

    public IWBAPI api;

    public WeiboShareHelper(ShareActivity activity) {
        api = WBAPIFactory.createWBAPI(activity);
        api.registerApp(activity, new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_REDIRECT_URL", "YOUR_WEIBO_SCOPE"));
    }
}
