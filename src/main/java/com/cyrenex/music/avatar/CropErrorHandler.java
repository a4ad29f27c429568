/*
 * Error consumer for the upload Observable in CropImageActivity. It restores the crop view and
 * shows the throwable as a toast, so the user can retry.
 */
package com.cyrenex.music.avatar;

import com.cyrenex.common.toast.ToastUtils;

import io.reactivex.functions.Consumer;

class CropErrorHandler implements Consumer {

  final CropImageActivity activity;

  CropErrorHandler(CropImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object throwable) throws Exception {
    CropImageActivity.showClipView(activity);
    ToastUtils.show(activity.getApplicationContext(), (Throwable) throwable);
  }
}
