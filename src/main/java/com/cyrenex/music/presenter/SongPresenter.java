/*
 * Holds one Song and its list position and exposes its fields as bindable properties, so views
 * refresh on property-change notifications. SongsPresenter calls updateData to switch or refresh
 * the current song. It fires every property for a new song and only a few for the same song at the
 * same index. Delete, star and report requests go through the injected SongApi, and their
 * callbacks run on the Android main thread. Delete results come back through the deleteSuccess
 * property, and the starring flag keeps a second star request from starting while one is running.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.StarChangedEvent;
import com.cyrenex.music.model.BaseModelWrap;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Song;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SongPresenter extends BasePresenter implements DataUpdatable<Song> {
    /**
     * Filled in by the Dagger injection in the constructor; every network method below depends on
     * it.
     */
    @Inject
    SongApi songApi;
    /**
     * -1 means no song has been selected yet; SongsPresenter.getCurrentPlayingIndex turns it into
     * 0.
     */
    protected int index = -1;
    private Song song;
    /**
     * Set when a star request is sent and cleared in both the success and error callbacks of
     * toggleStar.
     */
    private boolean starring = false;
    private boolean deleteSuccess;

    public SongPresenter() {
        Dagger.INSTANCE.injectSongPresenter(this);
    }

    /**
     * If the song equals the stored one at the same index, this fires only narrow notifications.
     * Example: the song at index 3 arrives again with the same listening flag and broadcast time,
     * so this.song is not replaced and only "starred" and "mood" fire. A changed listening flag or
     * broadcast time replaces the stored object and also fires "broadcastStartTimeMillis". A new
     * song or index, and also null, replaces both fields and fires everything.
     */
    @Override
    public void updateData(int id, Song song) {
        if (song == null) {
            this.song = song;
            this.index = id;
            fireChangeAll();
        } else if (song.equals(this.song) && this.index == id) {
            if (song.listening != this.song.listening || song.broadcastTimeMillis != this.song.broadcastTimeMillis) {
                this.song = song;
                firePropertyChange("broadcastStartTimeMillis");
            }
            firePropertyChange("starred");
            firePropertyChange("mood");
        } else {
            this.song = song;
            this.index = id;
            fireChangeAll();
        }
    }

    public long getBroadcastStartTimeMillis() {
        return song == null ? 0 : song.broadcastTimeMillis;
    }

    public String getCover() {
        return song == null ? null : song.cover;
    }

    public boolean getDeleteSuccess() {
        return deleteSuccess;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsBroadCasting() {
        return song != null && song.broadcastRemainTimeMillis > 0;
    }

    public boolean getIsListening() {
        return song == null ? false : song.listening;
    }

    public String getMood() {
        // An entry of category 2 that has an audioSignal shows the signal's description; any other
        // entry shows its own mood.
        return song == null ? null : song.musicCategory == 2 && song.audioSignal != null ? song.audioSignal.desc : song.mood;
    }

    public String getName() {
        // An audio signal uses its title but falls back to the song name when the title is null.
        return song == null ? null : song.musicCategory == 2 && song.audioSignal != null ? (song.audioSignal.title != null ? song.audioSignal.title : song.name) : song.name;
    }

    public int getOrder() {
        return index;
    }

    public boolean getPlayable() {
        return song.playable;
    }

    public String getShareUrl() {
        return song != null ? song.sharedUrl : null;
    }

    public String getSinger() {
        return song == null ? null : song.singer;
    }

    public Song getSong() {
        return song;
    }

    public String getSongId() {
        // An audio signal is identified by its own id and an ordinary song by sharedUrl.
        // toggleStar sends this value and SongsPresenter.removeByItemId compares against it.
        return song != null ? song.musicCategory == 2 && song.audioSignal != null ? song.audioSignal.id : song.sharedUrl : null;
    }

    public String getSource() {
        return song != null ? song.source : null;
    }

    public boolean getStarred() {
        return song == null ? false : song.starred;
    }

    public int getStatus() {
        return song.status;
    }

    public long getTime() {
        return song.addTime;
    }

    public String getUrl() {
        return song == null ? null : song.url;
    }

    public boolean isAudioSignal() {
        return song != null && song.musicCategory == 2 && song.audioSignal != null;
    }

    public void deleteSong() {
        // Code 0 records success; any other code, or a request error, records failure. In every
        // case "deleteSuccess" fires.
        songApi.delete(song.sharedUrl).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                if (((BaseModelWrap)obj).code == 0) {
                    setDeleteSuccess(SongPresenter.this, true);
                    return;
                }
                setDeleteSuccess(SongPresenter.this, false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                setDeleteSuccess(SongPresenter.this, false);
            }
        });
    }

    public void toggleStar(String userId) {
        final Song current = getSong();
        if (current != null && !this.starring) {
            this.starring = true;
            // Captured before the request so that a success flips the state seen when the request
            // was made.
            final boolean wasStarred = current.starred;
            songApi.starSong(userId, getSongId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseModelWrap rsp = (ModelWrap)obj;
                    if (rsp.code != 0) {
                        ToastUtils.show(Application.getInstance(), rsp.message);
                    } else {
                        // The Song object is changed in place, so the list that holds the same
                        // object sees the new star state too.
                        current.starred = !wasStarred;
                        // Posted on the default EventBus so that screens outside this presenter
                        // can react to the star change.
                        EventBus.getDefault().post(new StarChangedEvent());
                        firePropertyChange("starred");
                    }
                    starring = false;
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    starring = false;
                    ToastUtils.show(Application.getInstance(), (Throwable) obj);
                }
            });
        }
    }

    /**
     * Stores the value before firing, so listeners that call getDeleteSuccess read the new result.
     */
    static void setDeleteSuccess(SongPresenter presenter, boolean bool) {
        presenter.deleteSuccess = bool;
        presenter.firePropertyChange("deleteSuccess");
    }

    public void report(String userId, Integer type) {
        // Sends the user, the song's sharedUrl and the report type. It only shows a toast: fixed
        // text on code 0, otherwise the server message or the error, and no state changes.
        songApi.report(userId, song.sharedUrl, type).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                BaseModelWrap rsp = (BaseModelWrap)obj;
                if (rsp.code == 0) {
                    ToastUtils.show(Application.getInstance(), "举报成功");
                } else {
                    ToastUtils.show(Application.getInstance(), rsp.message);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                ToastUtils.show(Application.getInstance(), (Throwable) obj);
            }
        });
    }
}
