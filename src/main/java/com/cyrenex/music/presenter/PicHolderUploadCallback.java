/*
 * Reacts to upload events for a picture-holder presenter. start turns loading on, onRetry only
 * logs, and onComplete either stores the returned key or reports an error. The uploaded file is
 * deleted unless its absolute path equals the presenter's url. On success, the key is applied on
 * the Android main thread.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.model.Picture;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;

class PicHolderUploadCallback implements QiniuUploader.UploadListener {
  final PicHolderPresenter presenter;
  final File file;

  PicHolderUploadCallback(PicHolderPresenter paramPicHolderPresenter, File paramFile) {
    this.presenter = paramPicHolderPresenter;
    this.file = paramFile;
  }
  
  @Override
  public void onComplete(boolean result, final String key) {
    if (result) {
      // Presenter state is changed only after observeOn moves the work to the main thread.
      Observable.just(key).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
        @Override
        public void accept(String paramString) throws Exception {
          presenter.setLoading(false);
          // the uploaded file is a temporary copy unless it is the original picture
          if (!file.getAbsolutePath().equals(presenter.url)) {
            file.delete();
          }
          Picture picture = presenter.picture;
          // The picture may be absent; the key is still stored on the presenter itself.
          if (picture != null) {
            picture.key = key;
          }
          PicHolderPresenter holderPresenter = presenter;
          // The field is assigned before the "key" change fires, so listeners read the new value.
          holderPresenter.key = key;
          holderPresenter.firePropertyChange("key");
        }
      });
    } else {
      Observable.just(key).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
        @Override
        public void accept(String paramString) throws Exception {
          presenter.setError("upload error");
        }
      });
      // Unlike the success path, this delete runs right away on the calling thread rather than
      // inside the main-thread consumer.
      if (!file.getAbsolutePath().equals(presenter.url)) {
        file.delete();
      }
      // The log records the current user's name and the key that failed.
      Logger.log("PicHolderPresenter", "%s 上传图片失败， key: %s", presenter.service.getCurrentUser().name, key);
    }
  }
  
  @Override
  public void onRetry(int retryCount) {
    Logger.log("PicHolderPresenter", "%s 上传图片第%d次上传重试", presenter.service.getCurrentUser().name, retryCount);
  }
  
  @Override
  public void start() {
    presenter.setLoading(true);
  }
}
