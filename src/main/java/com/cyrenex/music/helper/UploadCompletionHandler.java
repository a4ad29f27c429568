/*
 * Decides what follows each upload attempt. On success it tells the listener. On failure it either
 * schedules the next attempt through uploadWithRetry or, once retries run out, reports the key
 * through UserApi and tells the listener the upload failed.
 */
package com.cyrenex.music.helper;

import com.cyrenex.common.log.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class UploadCompletionHandler implements UpCompletionHandler {
  final UploadCallable callable;

  UploadCompletionHandler(UploadCallable callable) {
    this.callable = callable;
  }

  @Override
  public void complete(String key, ResponseInfo info, JSONObject response) {
    if (info.isOK()) {
      Logger.info("QiNiuUploadManager", "Upload Success");

      if (callable.listener != null) {
        callable.listener.onComplete(true, key);
      }
    } else {
      Logger.error("QiNiuUploadManager", "Upload Fail");

      // Retry up to five times before giving up.
      if (callable.retryCount < 5) {
        callable.uploader.uploadWithRetry(callable.filePath, key, callable.token, callable.retryCount + 1, callable.listener,
            callable.options);

        if (callable.listener != null) {
          callable.listener.onRetry(callable.retryCount + 1);
        }
      } else {
        callable.uploader.api.reportQiNiuUploadError(key);
        if (callable.listener != null) {
          callable.listener.onComplete(false, key);
        }
      }
    }

    // Logged after every attempt, successful or not, with the key, response info and body.
    Logger.info("QiNiuUploadManager", key + ",\r\n " + info + ",\r\n " + response);
  }
}
