/*
 * Uploads one recorded audio file through QiniuUploader and publishes the returned storage key as
 * the key property. Both listener outcomes are re-posted to the main thread with Observable.just
 * before they touch presenter state. A failed completion, or an error on the upload stream, sets
 * an error and is logged; retries are only logged.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.helper.QiniuUploader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioPostAudioUploadPresenter extends Presenter {
    private QiniuUploader uploader = new QiniuUploader();
    private String audioPath;
    /**
     * Null until an upload completes successfully; then it holds the key the uploader returned.
     */
    private String key;

    public AudioPostAudioUploadPresenter(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * The returned stream is subscribed only to catch its errors. Its values are ignored, and the
     * key comes from onComplete instead.
     */
    public void upload() {
        uploader.uploadFile(audioPath, new QiniuUploader.UploadListener() {
            @Override
            public void start() {

            }

            @Override
            public void onRetry(int times) {
                Logger.errorWithCause("PicHolderPresenter", "", new Throwable(String.format("上传录音第%d次上传重试", times)));
            }

            @Override
            public void onComplete(final boolean ok, final String key) {
                // Only the ok path stores the key and fires key; the failure path leaves any
                // earlier key as it was.
                if (ok) {
                    Observable.just(key)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    AudioPostAudioUploadPresenter.this.key = key;
                                    firePropertyChange("key");
                                }
                            });
                } else {
                    Observable.just(key)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    setError("upload error");
                                }
                            });

                    Logger.errorWithCause("PicHolderPresenter", "", new Throwable(String.format("上传录音失败 key: %s", key)));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from the upload stream is reported like a failed completion,
                        // with the throwable logged as the cause.
                        setError("upload error");
                        Logger.errorWithCause("PicHolderPresenter", "", throwable);
                    }
                });

    }
}
