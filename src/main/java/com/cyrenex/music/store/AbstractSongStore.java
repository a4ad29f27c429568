/*
 * Keeps an in-memory song list and mirrors removals to the app's DAO song table on the RxJava io
 * scheduler. Replacing or clearing the list posts a PlaylistChangedEvent on the default EventBus,
 * but removing one song posts none. Database failures go to the logger and never reach the caller.
 */
package com.cyrenex.music.store;

import android.annotation.SuppressLint;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.PlaylistChangedEvent;
import com.cyrenex.music.model.Song;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class AbstractSongStore {
    /**
     * Subclasses share this list, which is changed in place and never reassigned.
     */
    protected List<Song> songs = new ArrayList<>();

    @SuppressLint("CheckResult")
    public void replaceSongs(List<Song> songs) {
        // Returns with no event when both lists are empty or null, e.g. replacing an empty cache
        // with null posts nothing.
        if (CommonUtils.isEmpty(songs) && CommonUtils.isEmpty(this.songs)) {
            return;
        }
        this.songs.clear();
        // A null argument still empties a non-empty list and posts the event.
        if (songs != null) {
            this.songs.addAll(songs);
        }

        PlaylistChangedEvent event = new PlaylistChangedEvent();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public void removeSong(final Song song) {
        // take over the stored id so the database row can be deleted
        for (Song recordedSong : songs) {
            if (recordedSong.equals(song)) {
                song.id = recordedSong.id;
            }
        }

        // The delete is scheduled only when the list held an equal song.
        if (!songs.remove(song)) return;

        Observable.fromCallable(new Callable() {
            @Override public Object call() throws Exception {
                Application.getInstance().getDaoSession().getSongDao().delete(song);
                return true;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer() {
            @Override public void accept(Object throwable) throws Exception {
                Logger.error("MineSongDBStore", "", (Throwable) throwable);
            }
        });
    }

    public void clearSongs() {
        // Snapshot taken first because the callable runs later on the io thread, after songs has
        // been cleared.
        final List<Song> toDelete = new ArrayList<>(songs);
        songs.clear();
        Observable.fromCallable(new Callable() {
            @Override public Object call() throws Exception {
                for (Song song : toDelete) {
                    // Songs with a null id are skipped rather than handed to delete.
                    if (song.id == null) continue;
                    Application.getInstance().getDaoSession().getSongDao().delete(song);
                }

                // The list is cleared on the calling thread; the event is posted only after all
                // deletes have run. A failure is logged, not rethrown.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlaylistChangedEvent());
                return true;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer() {
            @Override public void accept(Object throwable) throws Exception {
                Logger.error("MineSongDBStore", "", (Throwable) throwable);
            }
        });
    }
}
