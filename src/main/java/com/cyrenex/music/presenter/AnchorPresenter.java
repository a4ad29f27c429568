/*
 * Presents one Anchor. updateData stores it, passes its user to userPresenter and its songs to
 * songsPresenter, makes the first song the current one, and snapshots each song's starred flag.
 * The play, pause and error methods rewrite the anchor's playStatus in place. They compare the
 * anchor user's id with the given id: only a matching anchor takes the requested state, and any
 * other falls back to Default. Each status method fires playStatus only when the value actually
 * changes. getSongLiked checks songsPresenter's current song against the snapshot.
 */
package com.cyrenex.music.presenter;

import app.util.CommonUtils;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.LoadingPresenter;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.PlayStatus;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorPresenter extends LoadingPresenter implements DataUpdatable<Anchor>{
 
    /**
     * Created once here; updateData refills these child presenters rather than replacing them.
     */
    public SongsPresenter songsPresenter = new SongsPresenter();
    public UserPresenter userPresenter = new UserPresenter();
    private HashMap<String, Boolean> starredSongs = new HashMap<>();//记录最新一次刷新获取的子歌曲的starred字段值
    /**
     * Set only by the constructor and read back through getPlayMode.
     */
    private int playMode;

    RoamApi roamApi;
    SongApi songApi;

    /**
     * Copied from data.user.id in updateData. It is cleared to null when the anchor is null, but
     * keeps its previous value when the new anchor has no user.
     */
    protected String userId;
    protected Anchor anchor;

    public AnchorPresenter(int playMode) {
        this.playMode = playMode;
        // Fields roamApi and songApi are filled by injection here, not from the constructor
        // arguments.
        Dagger.INSTANCE.injectAnchorPresenter(this);
    }

    @Override
    public void updateData(int index, Anchor data) {
        anchor = data;
        // Clearing first keeps liked flags from an earlier anchor out of the new snapshot.
        starredSongs.clear();
        // A null anchor empties every child presenter, so none keeps data from the previous
        // anchor.
        if (data == null) {
            userPresenter.updateData(0, null);
            songsPresenter.clear();
            songsPresenter.songPresenter.updateData(0, null);
            userId = null;
        } else {
            userPresenter.updateData(0, data.user);
            User user = data.user;
            if (user != null)
                userId = user.id;

            // The empty list is written back onto the anchor itself, so setItems and the loop
            // below need no null check and getAnchor later returns the same list.
            if (data.songs == null) {
                data.songs = new ArrayList<Song>();
            }
            songsPresenter.setItems(data.songs);

            // Only the first song becomes current. With an empty list the song presenter keeps
            // whatever song it held before.
            if (!CommonUtils.isEmpty(data.songs))
                songsPresenter.songPresenter.updateData(0, data.songs.get(0));

            // If two songs share an item id, the starred value of the later one wins.
            for (Song song : data.songs) {
                starredSongs.put(song.getItemId(), song.starred);
            }
        }
        // All four properties fire because each getter now reads the new anchor or the new
        // snapshot.
        firePropertyChange("playStatus");
        firePropertyChange("reasons");
        firePropertyChange("anchor");
        firePropertyChange("songLiked");
    }

    public void pauseForUser(String userId) {
        Anchor anchor = this.anchor;
        if (anchor == null)
            return;
        // Example: with anchor user id u1, pauseForUser(u1) sets Pause, while pauseForUser(u2)
        // moves the status back to Default.
        if (anchor.user.id.equals(userId)) {
            if (anchor.playStatus != PlayStatus.Pause) {
                anchor.playStatus = PlayStatus.Pause;
                firePropertyChange("playStatus");
            }
        } else {
            if (anchor.playStatus != PlayStatus.Default) {
                anchor.playStatus = PlayStatus.Default;
                firePropertyChange("playStatus");
            }
        }
    }

    /**
     * Same matching rule as pauseForUser, with Playing as the target state.
     */
    public void playForUser(String userId) {
        Anchor anchor = this.anchor;
        if (anchor == null)
            return;
        if (anchor.user.id.equals(userId)) {
            if (anchor.playStatus != PlayStatus.Playing) {
                anchor.playStatus = PlayStatus.Playing;
                firePropertyChange("playStatus");
            }
        } else {
            if (anchor.playStatus != PlayStatus.Default) {
                anchor.playStatus = PlayStatus.Default;
                firePropertyChange("playStatus");
            }
        }
    }

    public Anchor getAnchor() {
        return anchor;
    }

    /**
     * Going through updateData means setting an anchor also refills the children and fires the
     * change events.
     */
    public void setAnchor(Anchor anchor) {
        updateData(0, anchor);
    }

    public User getAnchorUser() {
        return this.anchor == null ? null : anchor.user;
    }

    public int getPlayMode() {
        return playMode;
    }

    public PlayStatus getPlayStatus() {
        // Default is returned for a missing anchor, so callers never receive null here.
        return this.anchor == null ? PlayStatus.Default : anchor.playStatus;
    }

    public List<String> getReasons() {
        return this.anchor == null ? null : anchor.reasonList;
    }

    /**
     * Uses the starred value captured at the last updateData, not the song object's current field.
     * A null or unknown id counts as not liked.
     */
    public boolean getSongLiked() {
        Song currentSong = songsPresenter.songPresenter.getSong();
        if (currentSong == null)
            return false;

        String songId = currentSong.getItemId();
        if (songId != null && starredSongs.containsKey(songId))
            return starredSongs.get(songId);
        return false;
    }

    public String getSuit() {
        return this.anchor == null ? null : anchor.suitability;
    }

    /**
     * Same matching rule as pauseForUser, with Error as the target state.
     */
    public void errorForUser(String userId) {
        Anchor anchor = this.anchor;
        if (anchor == null)
            return;
        if (anchor.user.id.equals(userId)) {
            if (anchor.playStatus != PlayStatus.Error) {
                anchor.playStatus = PlayStatus.Error;
                firePropertyChange("playStatus");
            }
        } else {
            if (anchor.playStatus != PlayStatus.Default) {
                anchor.playStatus = PlayStatus.Default;
                firePropertyChange("playStatus");
            }
        }
    }

    /**
     * Resets whichever user the anchor belongs to, with no id check.
     */
    public void resetPlayStatus() {
        Anchor anchor = this.anchor;
        if (anchor == null)
            return;

        if (anchor.playStatus != PlayStatus.Default) {
            anchor.playStatus = PlayStatus.Default;
            firePropertyChange("playStatus");
        }
    }
}
