/*
 * Receives upload progress for CropImageActivity. It switches to the uploading view on start, and
 * on failure restores the crop view with a network-error toast. On success it sends the uploader's
 * info string to PreferenceUserService.updateAvatar. A server reply with code 0 finishes the
 * activity with RESULT_OK and the cropped file's Uri, which AvatarActivity then displays. Any
 * other code, or an error, returns the user to the crop view with a toast.
 */
package com.cyrenex.music.avatar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.service.PreferenceUserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

class AvatarUploadCallback implements QiniuUploader.UploadListener {

  final CropImageActivity activity;

  AvatarUploadCallback(CropImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void start() {
    CropImageActivity.showUploading(activity);
  }

  @Override
  public void onComplete(boolean success, String info) {
    if (!success) {
      // Posting through clipView runs the view and toast changes on the main thread, whichever
      // thread calls onComplete.
      activity.clipView.post(new Runnable() {
        @Override
        public void run() {
          CropImageActivity.showClipView(activity);
          ToastUtils.show(activity.getApplicationContext(), "头像上传失败，请检查网络后重试");
        }
      });
      return;
    }

    // observeOn the main thread lets both consumers below change views and finish the activity.
    PreferenceUserService.INSTANCE.updateAvatar(info)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer() {
              @Override
              public void accept(Object o) throws Exception {
                BaseModelWrap webUserModelWrap = (ModelWrap) o;
                // Only code 0 counts as accepted. Otherwise the server's message is shown and the
                // user stays on the crop screen to try again.
                if (webUserModelWrap.code == 0) {
                  Intent intent = new Intent();
                  intent.setData(Uri.fromFile(activity.croppedFile));
                  activity.setResult(Activity.RESULT_OK, intent);
                  activity.finish();
                } else {
                  CropImageActivity.showClipView(activity);
                  ToastUtils.show(activity.getApplicationContext(), webUserModelWrap.message);
                }
              }
            }, new Consumer() {
              @Override
              public void accept(Object o) throws Exception {
                // A failed update request restores the crop view so the use button can be tapped
                // again.
                Throwable throwable = (Throwable) o;
                CropImageActivity.showClipView(activity);
                ToastUtils.show(activity.getApplicationContext(), throwable);
              }
            });
  }

  @Override
  public void onRetry(int retry) {
  }
}
