/*
 * Shares to Qzone through the Tencent SDK. When a share URL is present it sends a link share built
 * from the config's title, content and URL plus one fixed image; otherwise it publishes the title
 * alone as the summary. Both calls drop the result through an EmptyUiListener.
 */
package com.cyrenex.music.util;

import android.app.Activity;
import android.os.Bundle;

import com.cyrenex.music.Application;
import com.cyrenex.music.model.ShareConfig;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class TencentShare {

    public Tencent tencent;

    public TencentShare(Application context) {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);

    }

    public void share(Activity activity, ShareConfig config) {
        if (config.shareUrl != null) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", config.title);// 标题
            params.putString("summary", config.content);// 摘要
            params.putString("targetUrl", config.shareUrl);// 内容地址
            // Double-brace initialization builds an anonymous ArrayList subclass holding the
            // single image URL.
            params.putStringArrayList("imageUrl", new ArrayList<String>() {{
                add("http://cdn.audio-share.example/ic_share_logo.png");
            }});
            tencent.shareToQzone(activity, params, new EmptyUiListener());
        } else {
            // With no URL the title goes in as the summary and the content is not sent.
            Bundle params = new Bundle();
            params.putInt("req_type", 3);
            params.putString("summary", config.title);
            tencent.publishToQzone(activity, params, new EmptyUiListener());
        }
    }
}
