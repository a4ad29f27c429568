package com.cyrenex.music.channel.binder;

import android.net.Uri;

import app.util.CommonUtils;
import com.tencent.qcloud.ImageUtil;
import com.tencent.qcloud.picture.IUIKitCallBack;

import java.util.List;

/**
 * Receives the picker result and sends one picture message per chosen Uri, using the file path
 * converted from it.
 */
class PicturePickCallback implements IUIKitCallBack {
    final PicturePickClickListener listener;

    PicturePickCallback(PicturePickClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof List) {
            List<Uri> list = (List<Uri>) data;
            // Nothing is sent when CommonUtils.isEmpty returns true for the list. Results that are not a List
            // are ignored as well.
            if (CommonUtils.isEmpty(list)) {
                return;
            }
            for (Uri uri : list) {
                listener.messagesPresenter.sendPicMessage(null, ImageUtil.getPath(uri), null);
            }
        }
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
    }
}
