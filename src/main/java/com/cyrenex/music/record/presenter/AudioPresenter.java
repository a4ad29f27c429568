/*
 * Wraps one audio item for display. It stores the audio with its index and exposes display values,
 * with defaults for a missing audio. It tracks play status on the audio object itself and deletes
 * the audio through the audio API. setAudioAt and updateData both replace the audio and notify all
 * listeners; the play-status setters notify only playStatus, and a delete the server accepts fires
 * deleteSuccess.
 */
package com.cyrenex.music.record.presenter;

import app.util.CommonUtils;
import javax.inject.Inject;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.PlayStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class AudioPresenter extends BasePresenter implements DataUpdatable {
    @Inject
    AudioApi audioApi;
    /**
     * Index supplied alongside the audio; 0 until one is set.
     */
    protected int index = 0;
    private Audio audio;

    public AudioPresenter() {
        super();
        Dagger.INSTANCE.injectAudioPresenter(this);
    }

    public void setAudioAt(int index, Audio audio) {
        this.index = index;
        this.audio = audio;
        fireChangeAll();
    }

    public void resetPlayStatus() {
        if (audio == null) return;
        // Status lives on the Audio instance, so the change is visible to every holder of that
        // object; the event fires only on an actual change, which avoids redundant notifications.
        if (audio.playStatus != PlayStatus.Default) {
            audio.playStatus = PlayStatus.Default;
            firePropertyChange("playStatus");
        }
    }

    public void setPlayStatusLoading() {
        if (audio == null) return;
        if (audio.playStatus != PlayStatus.Loading) {
            audio.playStatus = PlayStatus.Loading;
            firePropertyChange("playStatus");
        }
    }

    public void setPlayStatusPlaying() {
        if (audio == null) return;
        if (audio.playStatus != PlayStatus.Playing) {
            audio.playStatus = PlayStatus.Playing;
            firePropertyChange("playStatus");
        }
    }

    public long getActualDuration() {
        return audio != null ? audio.actualDurationTimeMillis : 0;
    }

    public Audio getAudio() {
        return audio;
    }

    public String getAudioId() {
        return audio == null ? null : audio.id;
    }

    public String getAvatar1() {
        // Requires an audio to be set; returns the first listed receiver's avatar, or null when
        // the stats or users are missing.
        if (audio.mReceiversStats != null) {
            if (!CommonUtils.isEmpty(audio.mReceiversStats.users)) {
                return audio.mReceiversStats.users.get(0).avatar;
            }
        }
        return null;
    }

    public String getAvatar2() {
        if (audio.mReceiversStats != null) {
            // Returns null unless at least two receivers are listed.
            if (!CommonUtils.isEmpty(audio.mReceiversStats.users) && audio.mReceiversStats.users.size() > 1) {
                return audio.mReceiversStats.users.get(1).avatar;
            }
        }
        return null;
    }

    public int getCount() {
        // Returns 0 when there is no audio or no receiver stats, and the listener-info binder uses
        // that to hide its block.
        return audio != null && audio.mReceiversStats != null ? audio.mReceiversStats.count : 0;
    }

    public long getDuration() {
        return audio != null ? audio.durationTimeMillis : 0;
    }

    public int getDurationInSecond() {
        long ms = getDuration();
        // Rounds half up: 1499 ms gives 1 s and 1500 ms gives 2 s; no audio gives 0.
        int s = (int) (ms / 1000);
        if (ms % 1000 >= 500) {
            s++;
        }
        return s;
    }

    public int getIndex() {
        return index;
    }

    public PlayStatus getPlayStatus() {
        return audio == null ? PlayStatus.Default : audio.playStatus;
    }

    public String getTitle() {
        return audio == null ? null : audio.title;
    }

    @Override
    public void updateData(int index, Object data) {
        this.index = index;
        this.audio = (Audio) data;
        fireChangeAll();
    }

    public void deleteAudio() {
        // Requires an audio; the response is observed on the main thread, so the toast and the
        // property event run there.
        audioApi.removeAudio(audio.id).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BaseModelWrap baseModelWrap = (BaseModelWrap) o;
                        // Code 0 means the server accepted the removal; any other code shows the
                        // server's message instead of firing deleteSuccess.
                        if (baseModelWrap.code == 0) {
                            firePropertyChange("deleteSuccess");
                        } else {
                            ToastUtils.show(Application.getInstance(), baseModelWrap.message);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        // Stream errors show a toast built from the throwable.
                        ToastUtils.show(Application.getInstance(), (Throwable) throwable);
                    }
                });
    }

    public boolean getDeleteSuccess() {
        return true;
    }
}
