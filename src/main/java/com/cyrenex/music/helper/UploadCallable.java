/*
 * Runs one upload attempt: call() hands the file, key and token to the shared UploadManager, along
 * with an UploadCompletionHandler that reads these fields to decide on a retry.
 */
package com.cyrenex.music.helper;

import com.qiniu.android.storage.UploadOptions;

import java.util.concurrent.Callable;

class UploadCallable implements Callable<Object> {
  final QiniuUploader uploader;

  final String filePath;

  final String key;

  final String token;

  final QiniuUploader.UploadListener listener;

  /**
   * Attempt number: 0 for the first try, raised by one on each retry.
   */
  final int retryCount;

  final UploadOptions options;

  UploadCallable(
      QiniuUploader uploader, String filePath, String key, String token, QiniuUploader.UploadListener listener,
      int retryCount, UploadOptions options) {
    this.uploader = uploader;
    this.filePath = filePath;
    this.key = key;
    this.token = token;
    this.listener = listener;
    this.retryCount = retryCount;
    this.options = options;
  }

  @Override
  public Object call() throws Exception {
    uploader.uploadManager.put(
        filePath, key, token, new UploadCompletionHandler(this), options);
    // The value is ignored; it is non-null because RxJava 2's fromCallable treats a null result as
    // an error.
    return 1;
  }
}
