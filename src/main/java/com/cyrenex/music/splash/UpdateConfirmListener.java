/*
 * Listener for the forced update dialog. Cancelling resumes the splash flow through
 * loadConfigAndCheckLogin, while confirming starts an APK download from the server-supplied URL
 * and calls nothing else here. The activity is reached through the consumer that created this
 * listener.
 */
package com.cyrenex.music.splash;

import com.cyrenex.music.ApkDownloader;
import com.cyrenex.music.dialog.UpdateDialog;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.UpdateInfo;

class UpdateConfirmListener implements UpdateDialog.UpdateActionListener {

    final UpdateCheckConsumer consumer;
    final ModelWrap<UpdateInfo> wrap;
    UpdateConfirmListener(UpdateCheckConsumer consumer, ModelWrap<UpdateInfo> wrap) {
        this.consumer = consumer;
        this.wrap = wrap;
    }

    @Override
    public void onCancel() {
        consumer.activity.loadConfigAndCheckLogin();
    }

    @Override
    public void onConfirm() {
        final ApkDownloader downloader = new ApkDownloader();
        downloader.downloadApk(consumer.activity, wrap.model.url, "SPACE.apk", "SPACE更新", "下载中...");
    }
}
