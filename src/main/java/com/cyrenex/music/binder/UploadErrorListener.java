/*
 * Shows a fixed toast through the application context each time the picture presenter's error
 * property changes; the binder argument is not kept.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

class UploadErrorListener implements PropertyListener {
    UploadErrorListener(InputBarBinder binder) {
    }

    @Override
    public void propertyChanged() {
        ToastUtils.show(Application.getInstance(), "图片上传失败，请检查网络稍后重试");
    }
}
