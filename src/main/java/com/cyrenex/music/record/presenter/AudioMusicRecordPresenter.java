/*
 * Saves a recording made over a background song. Callers set the song, start and end times,
 * duration, title and noise-reduction flag, then call upload. Once the audio file's key arrives,
 * submit bundles those values into a MusicRecord and saves it. The fields are read at submit time,
 * so changes made while the file is still uploading are included.
 */
package com.cyrenex.music.record.presenter;

import javax.inject.Inject;

import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.MusicRecord;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.AudioPostAudioUploadPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AudioMusicRecordPresenter extends LoadingPresenter {
    @Inject
    AudioApi musicRecordApi;
    /**
     * This is a public field written directly, so assigning it fires no property change.
     */
    public Song selectedSong;
    private long duration;
    /**
     * startTime and endTime stay 0 unless they are set before the key arrives.
     */
    private long startTime = 0;
    private long endTime = 0;
    private String title;
    private boolean noiseReduction;

    public AudioMusicRecordPresenter() {
        super();
        Dagger.INSTANCE.injectAudioMusicRecordPresenter(this);
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNoiseReduction(boolean noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Song getSelectedSong() {
        return selectedSong;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void upload(String path) {
        // A second call while loading is dropped.
        if (getLoading()) return;
        setLoading(true);

        final AudioPostAudioUploadPresenter uploader = new AudioPostAudioUploadPresenter(path);
        uploader.addPropertyChangeListener("key", new PropertyListener() {
            @Override
            public void propertyChanged() {
                submit(AudioMusicRecordPresenter.this, uploader.getKey());
            }
        });
        // A failed upload never reaches submit; it only clears loading and reports failure.
        uploader.addPropertyChangeListener("error", new PropertyListener() {
            @Override
            public void propertyChanged() {
                setLoading(false);
                setSuccess(false);
            }
        });
        uploader.upload();
    }

    static void submit(AudioMusicRecordPresenter presenter, String key) {
        // With no song chosen, the record is saved with a null music id.
        String musicId = presenter.selectedSong != null ? presenter.selectedSong.sharedUrl : null;
        MusicRecord musicRecord = new MusicRecord(key, musicId, presenter.startTime, presenter.duration, presenter.endTime,
                presenter.title, presenter.noiseReduction);

        presenter.musicRecordApi.saveMusicRecord(musicRecord).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MusicRecordResultConsumer(presenter), new MusicRecordErrorConsumer(presenter));
    }
}
