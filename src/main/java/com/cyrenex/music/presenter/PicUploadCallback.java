/*
 * Turns upload listener callbacks for one local picture file into PicHolderPresenter state. start
 * turns loading on. A successful onComplete switches to the Android main thread, clears loading,
 * deletes the local file unless it is the presenter's url, stores the returned key and fires a
 * "key" property change. A failed upload posts an error on the main thread and deletes the file
 * the same way, while onRetry only logs the retry count.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.helper.QiniuUploader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;

class PicUploadCallback implements QiniuUploader.UploadListener {
    final PicHolderPresenter presenter;
    final File file;

    PicUploadCallback(final PicHolderPresenter presenter, final File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void onComplete(boolean success, final String key) {

        if (success) {
            //更新进度和路径
            Observable.just(key).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    presenter.setLoading(false);
                    if (!file.getAbsolutePath().equals(presenter.url)) {
                        file.delete();
                    }

                    // picture may be null; the key is still kept on presenter.key.
                    if (presenter.picture != null) {
                        presenter.picture.key = key;
                    }
                    presenter.key = key;
                    //更新外部数据
                    presenter.firePropertyChange("key");
                }
            });

        } else {
            Observable.just(key).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String key) throws Exception {
                    presenter.setError("upload error");
                }
            });
            // Deleted on the reporting thread right away, not inside the main-thread consumer.
            if (!file.getAbsolutePath().equals(presenter.url)) {
                file.delete();
            }
            Logger.error("PicHolderPresenter", "%s 上传图片失败， key: %s", presenter.service.getCurrentUser().name, key);
        }
    }

    @Override
    public void start() {
        presenter.setLoading(true);
    }

    @Override
    public void onRetry(int retryCount) {

        Logger.error("PicHolderPresenter", "%s 上传图片第%d次上传重试", presenter.service.getCurrentUser().name, retryCount);

    }
}
