/*
 * Media scanner callback that logs the path once MediaUtils.scanFile's scan finishes; it does
 * nothing else.
 */
package com.cyrenex.common.toast;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.cyrenex.common.log.Logger;

final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger.info("MediaUtils", "onScanCompleted : " + path);
    }

}
