// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served); the Weibo app can't be had here. Shared text.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
