// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served); the Weibo app can't be had here. Base of shared media.
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String identify;
    public String title;
    public byte[] thumbData;
    public String actionUrl;
}
