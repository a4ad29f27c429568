/*
 * A list presenter of Song items that owns one SongPresenter marking the current song by index.
 * add, set, setSong, removeByItemId, updateCurrentById and refreshCurrent keep that SongPresenter
 * in step with the list. The mark methods write the status of matching Songs in place: 1
 * preparing, 2 playing, 3 error, -1 disabled and 0 reset. getNextIndex and getSongsForPlay give
 * the playback order.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.presenter.ListPresenter;
import com.cyrenex.music.model.Song;

import java.util.ArrayList;
import java.util.List;

public class SongsPresenter extends ListPresenter {
    public SongPresenter songPresenter = new SongPresenter();

    public void add(int index, Song object) {
        super.add(index, object);
        // The first item added to an empty list becomes the current song at index 0.
        if (size() == 1) {
            this.songPresenter.updateData(0, (Song)get(0));
        }
    }

    @Override
    public void add(int index, Object object) {
        // Sends inherited add calls through the Song overload so they keep the current song in
        // step; an item that is not a Song throws ClassCastException.
        add(index, (Song)object);
    }

    public void setSong(int index, Song item) {
        super.set(index, item);
        if (index == this.songPresenter.index) {
            this.songPresenter.updateData(index, item);
        }
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"song"};
    }

    /**
     * Only the first equal item gets status 3 and the others keep their status; the result tells
     * whether one was found.
     */
    public boolean markError(Song song) {
        for (Song preparingSong : (List<Song>) this.mItems) {
            if (preparingSong.equals(song)) {
                preparingSong.status = 3;
                return true;
            }
        }
        return false;
    }

    /**
     * Every equal item becomes 2 and every other item is reset to 0, so a song that was preparing
     * or playing before is cleared.
     */
    public void markPlaying(Song song) {
        for (Song preparingSong : (List<Song>) this.mItems) {
            if (preparingSong.equals(song)) {
                preparingSong.status = 2;
            } else {
                preparingSong.status = 0;
            }
        }
    }

    public void markPreparing(Song song) {
        for (Song preparingSong : (List<Song>) this.mItems) {
            if (preparingSong.equals(song)) {
                preparingSong.status = 1;
            } else {
                preparingSong.status = 0;
            }
        }
    }

    public int getCurrentPlayingIndex() {
        int order = this.songPresenter.getOrder();
        if (order == -1) {
            return 0;
        }
        return order;
    }

    public int getNextIndex() {
        // Wraps to the start: index 4 in a list of 5 gives 0. An empty list makes the modulo throw
        // ArithmeticException.
        return (this.songPresenter.index + 1) % size();
    }

    public List<SongInfo> getSongsForPlay() {
        if (CommonUtils.isEmpty(this.mItems)) {
            return new ArrayList();
        }
        List<SongInfo> songs = new ArrayList(this.mItems.size());
        for (Song item : (List<Song>) this.mItems) {
            // Null items are skipped, so positions in the returned list can differ from positions
            // in mItems.
            if (item != null) {
                songs.add(item.toSongInfo());
            }
        }
        return songs;
    }

    @Override
    public void removeByItemId(String itemId) {
        super.removeByItemId(itemId);
        // If the current song was removed, the current index is taken modulo the new size.
        // Example: the current index 2 in 5 items stays 2, now pointing at the next song; index 4
        // becomes 4 % 4 = 0. If the list is now empty, the current song is cleared.
        if (itemId.equals(this.songPresenter.getSongId())) {
            if (size() > 0) {
                int index = this.songPresenter.index % size();
                this.songPresenter.updateData(index, (Song)get(index));
                return;
            }
            this.songPresenter.updateData(0, null);
        }
    }

    @Override
    public void set(int index, Object object) {
        Song song = (Song)object;
        super.set(index, song);
        if (index == this.songPresenter.index) {
            this.songPresenter.updateData(index, song);
        }
    }

    /**
     * The first non-null song whose item id matches becomes current; with no match the current
     * song is unchanged.
     */
    public void updateCurrentById(String itemId) {
        if (!isEmpty()) {
            int index = -1;
            for (int i = 0; i < size(); i++) {
                Song song = (Song)get(i);
                if (song != null && song.getItemId().equals(itemId)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                this.songPresenter.updateData(index, (Song)get(index));
            }
        }
    }

    public boolean markDisabled(Song song) {
        for (Song disabledSong : (List<Song>) this.mItems) {
            // Only the first equal item is marked -1.
            if (disabledSong.equals(song)) {
                disabledSong.status = -1;
                return true;
            }
        }
        return false;
    }

    public void removeFirstAudio() {
        // Acts only when at least two items exist and the first is of category 2. The next song
        // then starts from position 0, and the current index is set to 0 before the removal, so it
        // points at that song once it moves to the front.
        if (size() >= 2) {
            // a leading entry of category 2 is an audio signal, not a song
            if (((Song)get(0)).musicCategory == 2) {
                ((Song)get(1)).songStartPlayingPosition = 0;
                this.songPresenter.index = 0;
                remove(0);
            }
        }
    }

    /**
     * Finds the song by item id and makes the list's stored item current, not newSong itself;
     * returns false if the id is not in the list.
     */
    public boolean refreshCurrent(Song newSong) {
        int index = indexOfByItemId(newSong.getItemId());
        if (index < 0) {
            return false;
        }
        this.songPresenter.updateData(index, (Song)get(index));
        return true;
    }
}
