// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). One size of a sent image.
package com.tencent.imsdk;

public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String url;
    private final String source;
    private final long width;
    private final long height;

    TIMImage(TIMImageType type, String uuid, String url, String source, long width, long height) {
        this.type = type;
        this.uuid = uuid;
        this.url = url;
        this.source = source;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    /**
     * Copies the image to path, then answers on the main thread.
     */
    public void getImage(String path, TIMCallBack cb) {
        TIMManager.copyFile(source, path, cb);
    }
}
