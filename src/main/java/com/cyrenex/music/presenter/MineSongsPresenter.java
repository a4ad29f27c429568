/*
 * Backs the user's own song page. It builds an Anchor from the logged-in user and the repository's
 * songs, and separately loads who has listened to the user. loadSongs and loadInfo run
 * independently: only loadSongs uses the loading flag and error state. loadInfo fills the listener
 * list, the new-listener count and the total count when the response code is 0. The first two
 * listeners supply the two avatars, and several getters return fixed values.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.music.api.AudioApi;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.songs2.SongRepository;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MineSongsPresenter extends AnchorPresenter {

    @Inject RoamApi roamApi;
    /**
     * Stays -1 until a successful loadInfo passes the total through updateCount.
     */
    private int count = -1;
    @Inject AudioApi audioApi;
    private int newListenersCount = 0;
    @Inject UserService userService;
    private List<User> users;

    public MineSongsPresenter() {
        super(1);
        Dagger.INSTANCE.injectMineSongsPresenter(this);
    }

    public void loadInfo() {
        roamApi.getListenedMe(1, null, 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ContainerModelWrap<User> containerModelWrap = (ContainerModelWrap<User>) o;
                        if (containerModelWrap.code == 0) {
                            // The listeners, the new count and the total all come from one
                            // container; a non-zero code leaves the earlier values in place.
                            users = containerModelWrap.container.list;
                            newListenersCount = containerModelWrap.container.newCount;
                            MineSongsPresenter.updateCount(MineSongsPresenter.this, containerModelWrap.container.total);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable throwable = (Throwable) o;
                    }
                });
    }

    public void loadSongs() {
        // Only song loading is guarded; loadInfo may run alongside it.
        if (getLoading()) {
            return;
        }
        setLoading(true);
        SongRepository.instance.getSongs().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                List<Song> songs = (List<Song>) o;
                setLoading(false);
                // The Anchor pairs the current login user with the fetched songs and is pushed at
                // index 0 through the base class.
                updateData(0, new Anchor(userService.getLoginUser(), songs));
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable throwable = (Throwable) o;
                setLoading(false);
                MineSongsPresenter.this.setError(throwable.getMessage());
            }
        });
    }

    public AudioCountInfo getAudioCountInfo() {
        return new AudioCountInfo();
    }

    public String getAudioRequestParam() {
        return null;
    }

    /**
     * Returns null unless at least one listener is loaded; getAvatar2 needs at least two.
     */
    public String getAvatar1() {
        if (users != null && users.size() > 0) {
            return users.get(0).avatar;
        }
        return null;
    }

    public String getAvatar2() {
        if (users != null && users.size() > 1) {
            return users.get(1).avatar;
        }
        return null;
    }

    public int getCount() {
        return count;
    }

    public int getNewListenersCount() {
        return newListenersCount;
    }

    public int getRecordCount() {
        return 0;
    }

    /**
     * Read from the user service on each call, not cached.
     */
    public User getUser() {
        return userService.getLoginUser();
    }

    @Override
    public void load() {
        loadSongs();
    }

    /**
     * Fires "count" on every call, whether or not the value changed.
     */
    static void updateCount(MineSongsPresenter songPresenter, int i) {
        if (songPresenter.count != i) {
            songPresenter.count = i;
        }
        songPresenter.firePropertyChange("count");
    }
}
