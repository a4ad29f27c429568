/*
 * Success consumer for the upload Observable. It casts the emitted value to a String, while
 * finishing the screen happens in AvatarUploadCallback.
 */
package com.cyrenex.music.avatar;

import io.reactivex.functions.Consumer;

class CropSuccessHandler implements Consumer {

  final CropImageActivity activity;

  CropSuccessHandler(CropImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object s) throws Exception {
    String result = (String) s;
  }
}
