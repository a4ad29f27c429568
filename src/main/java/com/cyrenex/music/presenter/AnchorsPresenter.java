/*
 * Keeps one shared feed of anchors that drives continuous playback. load fills the feed page by
 * page from an AnchorSource. playAt moves the play position, points the nested AnchorPresenter at
 * the chosen anchor and prefetches the next page near the end. The paging cursor mAfterScrollId
 * and playIndex are shared by load, playAt, trimPlayedSongs and clear. clear also reports how long
 * the session lasted since the first load. Music mode lives on the source; it decides whether
 * sendPlaySignal sends anything and which analytics event clear uses.
 */
package com.cyrenex.music.presenter;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.log.Logger;
import com.cyrenex.common.presenter.FeedPresenter;
import app.util.CommonUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.source.AnchorSource;
import com.cyrenex.music.api.FragmentInjector;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.Anchor;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.PlaySignal;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.util.ModelConverter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorsPresenter extends FeedPresenter<Anchor> {
    public AnchorPresenter anchorPresenter;
    private AnchorSource anchorSource = new AnchorSource();
    /**
     * Created eagerly and reached only through getInstance, since the constructor is private.
     */
    private static AnchorsPresenter instance = new AnchorsPresenter();
    /**
     * Zero means no session is running. The first load after a clear stamps the start time, and
     * clear reports the elapsed time and resets it to zero.
     */
    private long roamStartTime = 0;

    public static AnchorsPresenter getInstance() {
        return instance;
    }

    private AnchorsPresenter() {
        super();
        // The nested presenter tracks the anchor being played; load (first page) and playAt both
        // call setAnchor on it.
        anchorPresenter = new AnchorPresenter(2);
        Dagger.INSTANCE.inject(this);
    }


    public final void enableMusicMode() {
        anchorSource.musicMode = true;
        // The event name matches the getter getIsMusicMode, so listeners re-read the mode from the
        // source.
        firePropertyChange("isMusicMode");
    }

    public final void disableMusicMode() {
        anchorSource.musicMode = false;
        firePropertyChange("isMusicMode");
    }

    public boolean getIsMusicMode() {
        return anchorSource.musicMode;
    }

    @Override
    public String[] getFeedItemTypes() {
        return new String[]{"anchor"};
    }

    @Override
    public void load() {
        // Only one load runs at a time. A load of the next page is skipped while the prefetch in
        // playAt (tracked by the separate loadingMore flag) is fetching it.
        if (getLoading() || (loadingMore && mAfterScrollId != null)) return;
        if (roamStartTime == 0) {
            roamStartTime = System.currentTimeMillis();
        }
        setLoading(true);
        // Results are observed on the Android main thread, so the feed is changed there.
        this.anchorSource.fetch(getLoadCountOnce(), mAfterScrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                ContainerModelWrap apiResponse = (ContainerModelWrap) obj;
                if (apiResponse.code == 0) {
                    // A first page (no cursor yet) or an empty feed replaces the contents and
                    // makes its first anchor current. Any later page is appended.
                    if (AnchorsPresenter.this.mAfterScrollId == null || AnchorsPresenter.this.isEmpty()) {
                        if (!ModelConverter.isEmpty(apiResponse.container)) {
                            anchorPresenter.setAnchor((Anchor) apiResponse.container.list.get(0));
                            // Read back from anchorPresenter right after setAnchor, so the source
                            // learns the current user id and song id of the first anchor.
                            anchorSource.setCurrent(anchorPresenter.getAnchorUser().id, anchorPresenter.songsPresenter.songPresenter.getSongId());
                        }
                        set(apiResponse.container);
                    } else {
                        onAppend(apiResponse.container);
                    }
                } else {
                    setError(apiResponse.message);
                }
                // Cleared only after set or onAppend, so a load started from a listener of those
                // changes is still refused.
                setLoading(false);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object obj) {
                Throwable error = (Throwable) obj;
                setLoading(false);
                AnchorsPresenter.this.setError(error.getMessage());
            }
        });
    }

    /**
     * True while playAt's prefetch is in flight. trimPlayedSongs also refuses to run then, so
     * indices do not shift while a page is appended.
     */
    private boolean loadingMore = false;

    /**
     * Takes the first song of each anchor and skips anchors with no songs, so a position in this
     * list can differ from the anchor's position in the feed.
     */
    public List<SongInfo> getSongs() {
        List<SongInfo> res = new ArrayList<>();
        if (!isEmpty()) {
            for (Anchor anchor : mItems) {
                if (!CommonUtils.isEmpty(anchor.songs)) {
                    res.add(anchor.songs.get(0).toSongInfo());
                    Logger.i(AnchorsPresenter.class.getSimpleName(), "加入歌曲 %s", anchor.songs.get(0).name);
                }
            }
        }
        return res;
    }

    @Override
    public boolean clear() {
        playIndex = 0;
        mAfterScrollId = null;
        if (roamStartTime != 0) {
            // Elapsed milliseconds are narrowed to int. The check below reports only values above
            // zero and under one day, so a 25-hour session (90,000,000 ms) is dropped.
            int dur = (int) (System.currentTimeMillis() - roamStartTime);
            Map<String, String> map = new HashMap<>();
            map.put("durationMillis", String.valueOf(dur));
            if (dur > 0 && dur < 1000 * 3600 * 24) {
                MobclickAgent.onEventValue(Application.getContext(), getIsMusicMode() ? "musicRoamDuration" : "sampleRoamDuration", map, dur);
            }
        }
        // Reset so that the next load starts a new session.
        roamStartTime = 0;
        return super.clear();
    }

    private int playIndex = 0;

    public final void playAt(final int index, SongInfo playInfo) {
        // Returns early when the same anchor is asked for again and playInfo's song id matches
        // that anchor's first song. A null playInfo always goes through.
        if (playIndex == index && playInfo != null && playInfo.getSongId().equals(get(index).songs.get(0).getItemId())) {
            return;
        }
        anchorPresenter.setAnchor(get(index));
        playIndex = index;
        // loadingMore blocks parallel prefetches, and no prefetch starts while a load is pending.
        // Both callbacks clear it, so a failed prefetch is retried on the next playAt.
        if (!loadingMore && !getLoading()) {
            // Prefetch the next page when close to the end of the list
            if (index >= size() - 3) {
                // With 10 anchors, index 7, 8 or 9 passes the check above and starts a fetch from
                // the current cursor.
                loadingMore = true;
                this.anchorSource.fetch(getLoadCountOnce(), mAfterScrollId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        ContainerModelWrap apiResponse = (ContainerModelWrap) obj;
                        if (apiResponse.code == 0) {
                            // Only a successful page is appended; a nonzero code is dropped
                            // silently.
                            onAppend(apiResponse.container);
                        }
                        loadingMore = false;
                    }
                }, new Consumer() {
                    @Override
                    public final void accept(Object obj) {
                        AnchorsPresenter.this.loadingMore = false;
                    }
                });
            }
        }
        // Requires the anchor at index to have at least one song, since songs.get(0) is read here
        // and in the skip check above.
        anchorSource.setCurrent(get(index).user.id, get(index).songs.get(0).getItemId());
        Logger.i("AnchorsPresenter", "当前播放第%d首歌, 歌名%s", index, get(index).songs.get(0).name);
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public Song getPlayingSong() {
        if (isEmpty()) return null;
        return get(playIndex).songs.get(0);
    }

    public final void trimPlayedSongs() {
        // Runs only once at least five anchors have been played and no prefetch is running.
        // playIndex goes to 0 so it still names the current anchor once the first count entries
        // are removed. At playIndex 7, seven entries go.
        if (playIndex < 5 || loadingMore) return;
        int count = playIndex;
        playIndex = 0;
        remove(0, count);
        Logger.i("AnchorsPresenter", "清理之前播放的前 %d首歌曲, 当前有 %d首歌曲", count, size());
    }

    public final void sendPlaySignal() {
        // Nothing is sent in music mode, and only songs whose musicCategory is 2 send a signal.
        if (anchorSource.musicMode) return;
        Song song = getPlayingSong();
        if (song == null) return;
        if (song.musicCategory == 2) {
            this.player.send(new PlaySignal(song.audioSignal.id));
        }
    }

    /**
     * Receives the play signals. This class never assigns it.
     */
    FragmentInjector player;
}
