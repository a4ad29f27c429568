package com.cyrenex.music.songs2;

import android.annotation.SuppressLint;

import app.util.CommonUtils;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.PlayingListChangedEvent;
import com.cyrenex.music.model.Song;

import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the current song list in memory; subclasses fill it through replaceSongs.
 */
public abstract class SongStore {

  protected List<Song> songs = new ArrayList<>();

  @SuppressLint("CheckResult")
  public void replaceSongs(List<Song> songs) {
    // When CommonUtils.isEmpty holds for both the incoming and the current list, nothing is copied and no
    // PlayingListChangedEvent is raised.
    if (CommonUtils.isEmpty(songs) && CommonUtils.isEmpty(this.songs)) {
      return;
    }
    // The elements are copied in, so later changes to the caller's list don't reach this store.
    this.songs.clear();
    if (songs != null) {
      this.songs.addAll(songs);
    }
    org.greenrobot.eventbus.EventBus.getDefault().post(new PlayingListChangedEvent());
  }

  public void deleteSong(final Song song) {
    // Take over the stored id of the matching song so the DAO can delete it
    for (Song s : songs) {
      if (s.equals(song)) {
        song.id = s.id;
      }
    }
    // The database delete runs only when the in-memory list held the song; it runs through
    // subscribeOn, and failures are only logged.
    if (songs.remove(song)) {
      Observable.fromCallable(new Callable<Object>() {
        @Override
        public Object call() throws Exception {
          Application.getInstance().getDaoSession().getSongDao().delete(song);
          return true;
        }
      }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          Logger.errorWithCause("MineSongDBStore", "", throwable);
        }
      });
    }
  }

  public void clearSongs() {
    final List<Song> toDelete = new ArrayList<>(songs);
    // The list is cleared on the calling thread; the deletes run on a copy in the callable.
    songs.clear();
    Observable.fromCallable(new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        for (final Song song : toDelete) {
          // Songs without an id are skipped for the delete but are still cleared from the list
          // above.
          if (song.id == null) {
            continue;
          }
          Application.getInstance().getDaoSession().getSongDao().delete(song);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new PlayingListChangedEvent());
        return true;
      }
    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(Functions.emptyConsumer(), new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        Logger.errorWithCause("MineSongDBStore", "", throwable);
      }
    });
  }
}
