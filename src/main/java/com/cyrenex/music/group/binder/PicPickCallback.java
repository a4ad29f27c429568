/*
 * Takes the picture picker's result and sends each picked image through the presenter held by the
 * PicPickClickListener that created it.
 */
package com.cyrenex.music.group.binder;

import android.net.Uri;

import app.util.CommonUtils;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.picture.IUIKitCallBack;

import java.util.Iterator;
import java.util.List;

class PicPickCallback implements IUIKitCallBack {
    final PicPickClickListener listener;

    PicPickCallback(PicPickClickListener picPickClickListener) {
        this.listener = picPickClickListener;
    }

    public void onSuccess(Object uris) {
        // Only a List result is handled, cast unchecked to a list of Uri; an empty list sends
        // nothing.
        if (uris instanceof List) {
            List<Uri> imgPaths = (List<Uri>) uris;
            if (!CommonUtils.isEmpty(imgPaths)) {
                Iterator<Uri> iterator = imgPaths.iterator();
                while (iterator.hasNext()) {
                    // One sendImage call per picked Uri, in list order.
                    listener.presenter.sendImage(ImageUtil.getPath(iterator.next()));
                }
            }
        }
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
