/*
 * Handles the update dialog's buttons: confirm downloads the UpdateInfo url as an APK to a fixed
 * file name through ApkDownloader, using the activity of the fragment held by
 * UpdateAvailableListener; cancel does nothing.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.music.ApkDownloader;
import com.cyrenex.music.dialog.UpdateDialog;
import com.cyrenex.music.model.UpdateInfo;

class UpdateConfirmListener implements UpdateDialog.UpdateActionListener {
    final UpdateInfo info;
    final UpdateAvailableListener listener;

    UpdateConfirmListener(UpdateAvailableListener listener, UpdateInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void onConfirm() {
        new ApkDownloader().downloadApk(listener.fragment.getActivity(), info.url, "SPACE.apk", "SPACE更新", "下载中...");
    }

    @Override
    public void onCancel() {
    }
}
