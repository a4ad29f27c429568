// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, not served); the Weibo app can't be had here. A shared web page.
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
}
