/*
 * Shows the user's songs as a menu list and mirrors every single add and removal into a nested
 * songsPresenter. A load goes through the song repository, replaces the list on the main thread,
 * and fires "refreshed" once the items are in. getRefreshed always returns false, and isEmpty is
 * worked out from size alone.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.service.UserService;
import com.cyrenex.music.songs2.SongRepository;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MineSongsMenuPresenter extends ListPresenter {

    @Inject SongApi songApi;
    public SongsPresenter songsPresenter = new SongsPresenter();
    @Inject UserService userService;

    public MineSongsMenuPresenter() {
        Dagger.INSTANCE.injectMineSongsMenuPresenter(this);
    }

    /**
     * true reads through loadSongs(), false through getSongs(); load and refresh both pass true.
     */
    private void loadSongs(boolean isRefresh) {
        if (getLoading()) {
            return;
        }
        // Emptied before the request, so an error leaves the list empty and is shown as a toast; a
        // call skipped while loading keeps the current items.
        clear();
        setLoading(true);
        (isRefresh ? SongRepository.instance.loadSongs() : SongRepository.instance.getSongs())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List<Song> songs = (List<Song>) o;
                        songsPresenter.setItems(songs);
                        addAll(songs);
                        setLoading(false);
                        // Fired after the loading flag is cleared, so listeners see the finished
                        // state; getRefreshed itself still reports false.
                        firePropertyChange("refreshed");
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable t = (Throwable) o;
                        setLoading(false);
                        ToastUtils.show(Application.getInstance(), t);
                        setError(t.getMessage());
                    }
                });
    }

    /**
     * The item is cast to Song first, so a non-Song item throws ClassCastException before either
     * list changes.
     */
    @Override
    public void add(int index, Object item) {
        Song song = (Song) item;
        super.add(index, song);
        // The mirror gets the same index, so both lists must keep the same order for positions to
        // line up.
        songsPresenter.add(index, song);
    }

    @Override
    public boolean getRefreshed() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public void load() {
        loadSongs(true);
    }

    @Override
    public void refresh() {
        loadSongs(true);
    }

    /**
     * Removal by id is applied to this list and then to the mirror.
     */
    @Override
    public void removeByItemId(String itemId) {
        super.removeByItemId(itemId);
        songsPresenter.removeByItemId(itemId);
    }

    /**
     * Appends to both lists; the cast fails for a non-Song item.
     */
    @Override
    public void add(Object item) {
        Song song = (Song) item;
        super.add(song);
        songsPresenter.add(song);
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"song"};
    }
}
