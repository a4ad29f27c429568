/*
 * Lists the user's songs from the shared song repository so that one can be picked, and tracks the
 * pick by item id. load empties the list, fetches the songs on the main thread, and fills both
 * this list and the nested songsPresenter. setSelectedSongId redraws the row that was selected
 * before and announces the new id. getSelectedSong looks that id up among the current items.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.songs2.SongRepository;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class MineSongsChoosePresenter extends ListPresenter<Song> {

    public String selectedSongId;
    public SongsPresenter songsPresenter = new SongsPresenter();

    /**
     * The old row is redrawn after the id has already changed, so its view sees it as unselected.
     * The new row is not redrawn here; only "selectedSongId" is fired.
     */
    public void setSelectedSongId(String songId) {
        if (selectedSongId != null) {
            int oldSelectedIndex = indexOfByItemId(selectedSongId);
            if (oldSelectedIndex >= 0) {
                selectedSongId = songId;
                fireItemChanged(oldSelectedIndex);
            }
        }
        selectedSongId = songId;
        firePropertyChange("selectedSongId");
    }

    /**
     * Returns null when nothing is selected or the id is no longer in the list, for example right
     * after load has cleared it.
     */
    public Song getSelectedSong() {
        if (selectedSongId == null) {
            return null;
        }
        int index = indexOfByItemId(selectedSongId);
        if (index >= 0) {
            return get(index);
        }
        return null;
    }

    public String getSelectedSongId() {
        return selectedSongId;
    }

    @Override
    public void load() {
        if (getLoading()) {
            return;
        }
        // The list is emptied before the request; on error it stays empty and a toast tells why.
        clear();
        setLoading(true);
        SongRepository.instance.getSongs().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                List<Song> songs = (List<Song>) o;
                // The nested presenter gets the same list, so both hold identical songs after a
                // load.
                songsPresenter.setItems(songs);
                addAll(songs);
                setLoading(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Throwable t = (Throwable) o;
                setLoading(false);
                ToastUtils.show(Application.getInstance(), t);
                // The message passed to setError may be null if the throwable has none.
                setError(t.getMessage());
            }
        });
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"song", "song"};
    }
}
