/*
 * Reacts to the upload presenter's "key" property change by sending the uploaded key as an audio
 * message through the room api. Replies arrive on the Android main thread and go to the success
 * and error handlers, which read this listener's presenter and its audio.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.presenter.RoamAudioUploadPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

class AudioUploadListener implements PropertyListener {
    final RoomMineMessagesPresenter presenter;
    final RoamAudioUploadPresenter audioUploadPresenter;
    final Audio audio;
    AudioUploadListener(RoomMineMessagesPresenter presenter, RoamAudioUploadPresenter audioUploadPresenter, Audio audio) {
        this.presenter = presenter;
        this.audioUploadPresenter = audioUploadPresenter;
        this.audio = audio;
    }

    @Override
    public void propertyChanged() {
        // getKey is read when the change fires, so it is the key the upload has just set, not one
        // captured at construction.
        presenter.roamApi.sendAudio(audioUploadPresenter.getKey()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioUploadSuccessHandler(this), new AudioUploadErrorHandler(this));
    }
}
