/*
 * Uploads a local file to Qiniu storage. uploadFile fetches an upload token through UserApi,
 * UploadResultMapper starts the transfer, and UploadCallable runs it on the io scheduler.
 * UploadCompletionHandler then either retries a failed attempt through uploadWithRetry or reports
 * the result to the UploadListener.
 */
package com.cyrenex.music.helper;

import com.cyrenex.music.Application;
import com.cyrenex.music.dagger.Dagger;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class QiniuUploader {

  com.cyrenex.music.api.UserApi api;
  UploadManager uploadManager;

  public QiniuUploader() {
    uploadManager = Application.getInstance().uploadManager;
    // Injection fills api, which uploadFile and the final-failure report both need.
    Dagger.INSTANCE.injectQiniuUploader(this);
  }

  static void startUpload(
      QiniuUploader uploader, String filePath, String key, String token, UploadListener listener, UploadOptions options) {
    uploader.uploadWithRetry(filePath, key, token, 0, listener, options);
  }

  /**
   * Fire-and-forget: the Disposable isn't kept, and count is the attempt number carried into the
   * completion handler.
   */
  final void uploadWithRetry(
      String filePath, String key, String token, int count, UploadListener listener, UploadOptions options) {
    io.reactivex.Observable.fromCallable(new UploadCallable(this, filePath, key, token, listener, count, options))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe();
  }

  public io.reactivex.Observable<String> uploadFile(final String filePath, UploadListener listener) {
    // Runs when uploadFile is called, not when the returned Observable is subscribed; that
    // Observable emits the key once the token arrives, well before the upload ends.
    listener.start();
    return api.getUploadTokens(1)
        .map(new UploadResultMapper(this, filePath, listener, null));
  }

  /**
   * Callbacks for an upload: start, retry and completion.
   */
  public interface UploadListener {

    /**
     * @param result
     *          whether the upload succeeded.
     * @param key
     *          the key of the uploaded file.
     */
    void onComplete(boolean result, String key);

    void start();

    void onRetry(int count);
  }
}
