/*
 * Handles an error thrown during a picture upload. It deletes the uploaded file unless it is the
 * presenter's own url, clears loading, sets a generic "upload error" message on the presenter and
 * logs the throwable.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

import java.io.File;

class PicHolderUploadErrorHandler implements Consumer<Throwable> {
  final PicHolderPresenter presenter;
  final File file;

  PicHolderUploadErrorHandler(PicHolderPresenter paramPicHolderPresenter, File paramFile) {
    this.presenter = paramPicHolderPresenter;
    this.file = paramFile;
  }
  
  @Override
  public void accept(Throwable paramThrowable) throws Exception {
    // the uploaded file is a temporary copy unless it is the original picture
    if (!this.file.getAbsolutePath().equals(this.presenter.url)) {
      this.file.delete();
    }
    this.presenter.setLoading(false);
    this.presenter.setError("upload error");
    Logger.error("PicHolderPresenter", "", paramThrowable);
  }
}
