/*
 * Loads the logged-in user's songs from SongApi and keeps them in the inherited SongStore list,
 * reached through one shared static instance. fetchSongs turns a response into songs and stores
 * them with replaceSongs, giving callers copies. A response with a non-zero code yields an empty
 * list. getSongs serves copies of the stored list when it has entries and falls back to fetchSongs
 * when it is empty. prefetchSongs runs a fetch only to fill the store.
 */
package com.cyrenex.music.songs2;

import app.util.CommonUtils;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.service.UserService;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SongRepository extends SongStore {

  public static SongRepository instance = new SongRepository();

  Lazy<SongApi> songServiceLazy;
  Lazy<UserService> userServiceLazy;


  SongRepository() {
    Dagger.INSTANCE.injectSongRepository(this);
  }

  private Observable<List<Song>> fetchSongs() {
    // Requests from offset 0 with no cursor for the login user's id; both Lazy services are
    // resolved when fetchSongs is called, not on subscription.
    return songServiceLazy.get().getSongs(userServiceLazy.get().getLoginUser().id, 0, null)
            .map(new Function<ContainerModelWrap<SongFeed>, List<Song>>() {
              @Override
              public List<Song> apply(ContainerModelWrap<SongFeed> songContainerModelWrap)
                      throws Exception {
                List<Song> songs = new ArrayList<>();
                if (songContainerModelWrap.code != 0) {
                  return songs;
                }
                List<SongFeed> list = songContainerModelWrap.container.list;
                if (!CommonUtils.isEmpty(list)) {
                  for (Song s : list) {
                    // The remaining broadcast time is zeroed on the response entry itself, just
                    // before that entry is copied.
                    s.broadcastRemainTimeMillis = 0;
                    songs.add(s.copy());
                  }
                }
                return songs;
              }
            })
            .map(list -> {
              if (!CommonUtils.isEmpty(list)) {
                List<Song> songs = new ArrayList<>(list.size());
                for (Song s : list) {
                  songs.add(s.copy());
                }
                // The store takes list, the copies made by the first map, while the caller gets
                // songs, built by a further copy() of each entry.
                replaceSongs(list);
                return songs;
              }
              // An empty result still goes through replaceSongs, which clears a non-empty store
              // and posts PlayingListChangedEvent; if the store is already empty it does nothing.
              replaceSongs(list);
              return list;
            });
  }

  public Observable<List<Song>> loadSongs() {
    return fetchSongs();
  }


  public Observable<List<Song>> getSongs() {
    // Emptiness is checked at call time: an empty store emits a fresh empty list, which sends the
    // flatMap to fetchSongs. A non-empty store passes its own list by reference, so the copies
    // reflect its contents at subscription.
    return (CommonUtils.isEmpty(songs) ? Observable.just(new ArrayList<Song>()) : Observable.just(songs))
            .flatMap(new Function<List<Song>, Observable<List<Song>>>() {
              @Override
              public Observable<List<Song>> apply(List<Song> songs) throws Exception {
                if (!CommonUtils.isEmpty(songs)) {
                  List<Song> songList = new ArrayList<>(songs.size());
                  for (Song s : songs) {
                    songList.add(s.copy());
                  }
                  return Observable.just(songList);
                }
                return fetchSongs();
              }
            });
  }

  public void prefetchSongs() {
    // Both handlers are empty, so this subscription exists only for the replaceSongs side effect
    // inside fetchSongs.
    SongRepository.instance
            .fetchSongs()
            .subscribe(songs -> { }, throwable -> { });
  }
}
