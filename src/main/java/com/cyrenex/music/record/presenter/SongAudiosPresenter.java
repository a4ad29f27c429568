/*
 * Loads one song list, identified by a user id and a list id, from the repository into a feed of
 * Song items and exposes that list in the forms playback needs. load fetches asynchronously. On
 * success it replaces the items and puts the first song's audio into audioPresenter.
 * getSongsForPlay and getAudios map the current items in stored order, so each list position
 * matches an item position. getCurrentPlayingSongs picks an item by the index held in
 * audioPresenter, so that index must refer to these same items.
 */
package com.cyrenex.music.record.presenter;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.FeedPresenter;
import com.cyrenex.music.api.SongAudiosRepository;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SongAudiosPresenter extends FeedPresenter<Song> {
    @Inject
    SongAudiosRepository repository;
    /**
     * Callers can reach this directly. load fills its first slot, and getCurrentPlayingSongs reads
     * its index.
     */
    public AudioPresenter audioPresenter = new AudioPresenter();

    private String userId;
    private String listId;

    public SongAudiosPresenter(String userId, String listId) {
        Dagger.INSTANCE.inject(this);
        this.userId = userId;
        this.listId = listId;
    }

    public User getOwner() {
        return new User(userId);
    }

    @Override
    public void load() {
        // A second call while a request is in flight is ignored. Both the success and the failure
        // callback clear the flag.
        if (getLoading()) return;
        setLoading(true);

        repository.getSongAudios(userId, listId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContainerModelWrap<Song>>() {
                    @Override
                    public void accept(ContainerModelWrap<Song> response) {
                        setLoading(false);
                        // A code of 0 means success. Any other code keeps the current items and
                        // reports the server's message and code instead.
                        if (response.code == 0) {
                            set(response.container);
                            // An empty list leaves audioPresenter untouched, because get(0) would
                            // have no item to read.
                            if (isEmpty()) return;
                            audioPresenter.setAudioAt(0, get(0).audioSignal);
                        } else {
                            setError(response.message);
                            setErrorCode(response.code);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        setLoading(false);
                        Logger.error("RecordsPresenter", throwable);
                        setError(throwable.getMessage());
                    }
                });
    }
    /**
     * Every item's audioSignal is converted, so every item must carry one.
     */
    public List<SongInfo> getSongsForPlay() {
        List<SongInfo> songs = new ArrayList<>(mItems.size());
        for (Song song : mItems) {
            songs.add(song.audioSignal.toSongInfo());
        }
        return songs;
    }

    public List<Audio> getAudios() {
        List<Audio> songs = new ArrayList<>(mItems.size());
        for (Song song : mItems) {
            songs.add(song.audioSignal);
        }
        return songs;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"audio"};
    }

    @Override
    public void removeByItemId(String id) {
        super.removeByItemId(id);
    }

    public List<Song> getCurrentPlayingSongs() {
        // The range check covers a negative, unset index and also an index left over from a longer
        // list.
        int index = audioPresenter.getIndex();
        if (index < 0 || index >= size()) {
            return null;
        }
        // The result has two entries: the item at the index first, then its paired song.
        List<Song> songs = new ArrayList<>();
        Song song = get(index).getPairedSong();
        songs.add(get(index));
        songs.add(song);
        return songs;
    }
}
