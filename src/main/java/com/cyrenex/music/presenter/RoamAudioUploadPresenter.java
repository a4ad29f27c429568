/*
 * Uploads one recorded audio file from its playUrl and reflects the outcome on the Audio model.
 * The uploader reports through a listener and also returns an observable. A successful onComplete
 * replaces audio.id with the returned key and fires a "key" change, while failure on either path
 * marks the audio SendFail and sets an error. Listener results are re-posted to the main thread
 * with Observable.just before the model is touched.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.Presenter;
import com.cyrenex.music.helper.QiniuUploader;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.SendStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

public class RoamAudioUploadPresenter extends Presenter {


    private Audio audio;
    private QiniuUploader uploader = new QiniuUploader();

    public RoamAudioUploadPresenter(Audio audio) {
        this.audio = audio;
    }

    public Audio getAudio() {
        return audio;
    }

    /**
     * Before a successful upload this is the audio's own id; afterwards it is the key returned by
     * the uploader.
     */
    public String getKey() {
        return audio.id;
    }

    public void upload() {
        uploader.uploadFile(this.audio.playUrl, new QiniuUploader.UploadListener() {
            @Override
            public void start() {

            }

            @Override
            public void onRetry(int retry) {
                // Retries are only logged with their count; the presenter does not change the
                // upload.
                Logger.errorWithCause("PicHolderPresenter", "", new Throwable(String.format("上传录音第%d次上传重试", retry)));
            }

            @Override
            public void onComplete(boolean ok, final String key) {
                if(ok) {
                    // The listener may run off the main thread, so the model change and property
                    // change are moved onto it.
                    Observable.just(key).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

                        @Override
                        public void accept(String s) throws Exception {
                            audio.id = key;
                            firePropertyChange("key");
                        }
                    });

                } else {
                    Observable.just(key).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {

                        @Override
                        public void accept(String s) throws Exception {
                            audio.status = SendStatus.SendFail;
                            setError("upload error");
                        }
                    });
                    // Logged right away on the listener's thread, before the main-thread handler
                    // runs.
                    Logger.errorWithCause("PicHolderPresenter", "", new Throwable(String.format("上传录音失败 key: %s", key)));

                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String key) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                audio.status = SendStatus.SendFail;
                setError("upload error");
                Logger.errorWithCause("PicHolderPresenter", "", throwable);
            }
        });
    }
}
