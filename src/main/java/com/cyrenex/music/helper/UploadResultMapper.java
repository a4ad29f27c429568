/*
 * Maps the upload-token response to the key that uploadFile emits, starting the actual upload as a
 * side effect.
 */
package com.cyrenex.music.helper;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.UploadModel;
import com.qiniu.android.storage.UploadOptions;

class UploadResultMapper implements io.reactivex.functions.Function {
  final QiniuUploader uploader;

  final String filePath;

  final QiniuUploader.UploadListener listener;

  final UploadOptions options;

  UploadResultMapper(
      QiniuUploader uploader, String filePath, QiniuUploader.UploadListener listener, UploadOptions options) {
    this.uploader = uploader;
    this.filePath = filePath;
    this.listener = listener;
    this.options = options;
  }

  @Override
  public Object apply(Object o) throws Exception {
    ContainerModelWrap containerModelWrap = (ContainerModelWrap) o;
    String key;
    // Only the first entry of a successful, non-empty list is used; its key and token start the
    // upload at attempt 0.
    if (containerModelWrap.code == 0 && !CommonUtils.isEmpty(containerModelWrap.container.list)) {
      UploadModel upload = (UploadModel) containerModelWrap.container.list.get(0);
      QiniuUploader.startUpload(uploader, filePath, upload.key, upload.token, listener, options);
      key = upload.key;
    } else {
      Logger.error("QiNiuUploadManager", "error code", containerModelWrap.code);
      // On an error code or an empty list no upload starts, the emitted key is empty, and the
      // listener gets no onComplete after start().
      key = "";
    }

    return key;
  }
}
