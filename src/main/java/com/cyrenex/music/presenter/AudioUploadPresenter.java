/*
 * Uploads the audio attached to a ChannelMessage through QiniuUploader, using the message's
 * audio.playUrl as the file path. On success, audio.id is overwritten with the returned key, which
 * getKey then reads. A failure reported by the listener or by the upload stream marks the message
 * SendFail and sets an error. Completions are re-posted to the main thread before they change the
 * message.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.model.ChannelMessage;
import com.cyrenex.music.model.SendStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioUploadPresenter extends Presenter {
    private ChannelMessage message;
    private QiniuUploader uploader = new QiniuUploader();

    /**
     * The message is held by reference, so the id and status that upload writes are seen by any
     * other holder of the same object.
     */
    public AudioUploadPresenter(ChannelMessage msg) {
        this.message = msg;
    }

    /**
     * Before an upload succeeds, this is whatever id the message already carried.
     */
    public String getKey() {
        return this.message.audio.id;
    }

    public ChannelMessage getMessage() {
        return message;
    }

    public void upload() {
        // playUrl is given to uploadFile as the path of the file to upload.
        uploader.uploadFile(message.audio.playUrl, new QiniuUploader.UploadListener() {
            @Override
            public void start() {

            }

            @Override
            public void onRetry(int times) {
                Logger.errorWithCause("PicHolderPresenter", "", new Throwable(String.format("上传录音第%d次上传重试", times)));
            }

            @Override
            public void onComplete(final boolean ok, final String key) {
                if (ok) {
                    Observable.just(key)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // The key replaces the message's audio id, and listeners of
                                    // key read it back through getKey.
                                    AudioUploadPresenter.this.message.audio.id = key;
                                    firePropertyChange("key");
                                }
                            });
                } else {
                    Observable.just(key)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // The status is set before the error, so anything reacting to
                                    // the error already sees the message marked failed.
                                    message.status = SendStatus.SendFail;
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
                        // Same outcome as a failed completion, plus the throwable logged as its
                        // cause.
                        message.status = SendStatus.SendFail;
                        setError("upload error");
                        Logger.errorWithCause("PicHolderPresenter", "", throwable);
                    }
                });

    }
}
