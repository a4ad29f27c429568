/*
 * Handles an upload stream error for one file: deletes the local file unless its path equals the
 * presenter's url, clears loading, shows an "upload error" message and logs the throwable with its
 * cause.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

import java.io.File;

class UploadErrorConsumer implements Consumer<Throwable> {
    final PicHolderPresenter presenter;
    final File file;

    UploadErrorConsumer(final PicHolderPresenter presenter, final File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        if (!file.getAbsolutePath().equals(presenter.url)) {
            file.delete();
        }
        presenter.setLoading(false);
        presenter.setError("upload error");
        Logger.errorWithCause("PicHolderPresenter", "", throwable);
    }
}
