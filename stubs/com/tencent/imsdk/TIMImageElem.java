// Stand-in for the Tencent IM SDK (com.tencent.imsdk, legacy TIM API; the served AAR needs native
// libraries and Tencent's IM servers). An image element: the local path it is sent from and,
// once sent, the Original, Large and Thumb entries that point at the stored file.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private int imageFormat = 255;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 1 JPG, 2 GIF, 3 PNG, 4 BMP, 255 unknown.
     */
    public int getImageFormat() {
        return imageFormat;
    }

    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    /**
     * What the upload gives a sent image: its format and one entry per size, all reading the file
     * at path.
     */
    void prepareSend() {
        if (!imageList.isEmpty() || TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if ("image/jpeg".equals(mime)) {
            imageFormat = 1;
        } else if ("image/gif".equals(mime)) {
            imageFormat = 2;
        } else if ("image/png".equals(mime)) {
            imageFormat = 3;
        } else if ("image/bmp".equals(mime) || "image/x-ms-bmp".equals(mime)) {
            imageFormat = 4;
        }
        String uuid = UUID.randomUUID().toString();
        String url = Uri.fromFile(new File(path)).toString();
        for (TIMImageType imageType : TIMImageType.values()) {
            imageList.add(new TIMImage(imageType, uuid, url, path, options.outWidth, options.outHeight));
        }
    }
}
