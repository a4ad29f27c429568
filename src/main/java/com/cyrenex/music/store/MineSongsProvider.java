/*
 * Singleton store for the current user's songs. getSongs returns copies of the cached list, or
 * fetches from SongApi when the cache is empty, and each remote fetch overwrites the cache through
 * replaceSongs. The constructor asks Dagger for its dependencies while the static initializer
 * runs.
 */
package com.cyrenex.music.store;

import app.util.CommonUtils;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.UserService;

import dagger.Lazy;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MineSongsProvider extends AbstractSongStore {
    /**
     * Created once in the static block; refresh always works on this object rather than on this.
     */
    public static MineSongsProvider instance;

    static {
        instance = new MineSongsProvider();
    }

    /**
     * Lazy, so the API client is resolved on its first get() call, inside loadRemoteSongs.
     */
    Lazy<SongApi> songClients;

    Lazy<UserService> userService;

    MineSongsProvider() {
        Dagger.INSTANCE.inject(this);
    }

    private Observable<List<Song>> loadRemoteSongs() {
        User currentUser = userService.get().getCurrentUser();
        String userId = null;
        // With no current user the request is sent with a null user id.
        if(currentUser != null) userId = currentUser.id;

        return songClients.get().getSongs(userId, 0, null)
                .map(new Function<ContainerModelWrap<SongFeed>, List<Song>>() {
                    @Override public List<Song> apply(ContainerModelWrap<SongFeed> response) throws Exception {
                        List<Song> songs = new ArrayList<>();

                        // A nonzero code yields an empty list, which the next map stores, emptying
                        // the cache.
                        if (response.code != 0) return songs;

                        List<SongFeed> items = response.container.list;
                        if(CommonUtils.isEmpty(items)) return songs;

                        for (Song song : items) {
                            // Zeroes the remaining broadcast time on the response object itself
                            // before it is copied.
                            song.broadcastRemainTimeMillis = 0;
                            songs.add(song.copyBasicInfo());
                        }
                        return songs;
                    }
                })
                .map(songs -> {
                    if (!CommonUtils.isEmpty(songs)) {
                        List<Song> targetSongs = new ArrayList<>(songs.size());
                        for (Song song : songs) targetSongs.add(song.copyBasicInfo());

                        // The cache receives the mapped list, while the caller gets a second round
                        // of copies.
                        replaceSongs(songs);
                        return targetSongs;
                    } else {
                        // An empty result clears the cache and posts the event unless the cache
                        // was already empty.
                        replaceSongs(songs);
                        return songs;
                    }
                });
    }

    // copies of the cached songs, or the remote list when nothing is cached
    public Observable<List<Song>> getSongs() {
        // The cached list is checked when getSongs is called, not when the result is subscribed.
        Observable<List<Song>> just = CommonUtils.isEmpty(songs) ? Observable.just(new ArrayList<Song>()) : Observable.just(songs);
        return just.flatMap(new Function<List<Song>, Observable<List<Song>>>() {
            @Override public Observable<List<Song>> apply(List<Song> songs) throws Exception {
                // E.g. a cache of three songs emits three copies and makes no network call.
                if (!CommonUtils.isEmpty(songs)) {
                    final List<Song> targetSongs = new ArrayList<>(songs.size());
                    for (Song song : songs) targetSongs.add(song.copyBasicInfo());
                    return Observable.just(targetSongs);
                }
                return loadRemoteSongs();
            }
        });
    }

    public void refresh() {
        // Result and errors are both ignored, so the only effect is that the cache gets replaced.
        instance.loadRemoteSongs().subscribe(songs -> { }, throwable -> { });
    }

    public Observable<List<Song>> loadSongs() {
        // Always goes to the network, even when the cache holds songs.
        return loadRemoteSongs();
    }
}
