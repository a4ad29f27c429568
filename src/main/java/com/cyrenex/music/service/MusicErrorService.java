/*
 * Recovers from playback errors by asking the song API to re-parse the failing song. When that
 * yields a playable URL, it patches the URL into a new list built from the play list and restarts
 * playback at the current index. Retries are bounded twice: by the retry argument against
 * retryLimit, and by a per-song count in songParseCounts that persists across separate errors.
 * When recovery gives up it skips to the next song, or, if the list has at most one entry, posts
 * an AnchorEvent with a message. registerErrorListener must be called for any of this to run.
 */
package com.cyrenex.music.service;

import app.util.CommonUtils;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.music.api.SongApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.AnchorEvent;
import com.cyrenex.music.event.PlaySuccessEvent;
import com.cyrenex.music.event.PlayStartEvent;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.Song;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;

public class MusicErrorService extends Observable {
    private static volatile MusicErrorService instance;

    @Inject
    MusicServiceManager mMusicManager;
    @Inject
    SongApi mSongClients;

    /**
     * Double-checked locking on the class; the volatile field makes the constructed instance, with
     * its injected fields, visible to other threads.
     */
    public static MusicErrorService getInstance() {
        if (instance == null) {
            synchronized (MusicErrorService.class) {
                if (instance == null) {
                    instance = new MusicErrorService();
                }
            }
        }
        return instance;
    }

    /**
     * With a limit of 1, a song gets at most one reparse request until songParseCounts is cleared.
     * The first error sends a request; a failure or a second error for the same song ends recovery
     * at once.
     */
    private int retryLimit = 1;

    /**
     * Keyed by song id. The whole map is cleared once it holds more than 200 entries and a new id
     * arrives.
     */
    public HashMap<String, Integer> songParseCounts = new HashMap<>(); //重复解析记录

    /**
     * Set to true before a reparse request goes out; onError starts no new parse while it is true.
     */
    private boolean parsing = false;

    private MusicErrorService() {
        Dagger.INSTANCE.injectMusicErrorService(this);
    }

    public void registerErrorListener() {
        mMusicManager.addPlayerEventListener(new SimplePlayerEventListener() {
            @Override
            public void onError(String errorMsg) {
                // Errors with no current song, or arriving while a parse is running, are ignored;
                // each new error chain starts at retry 0.
                SongInfo music = mMusicManager.getCurrPlayingMusic();
                if (music != null && !parsing) {
                    parseSongWithRetry(music.getSongId(), 0);
                }
            }
        });
    }

    /**
     * 重复解析歌曲
     */
    public void parseSongWithRetry(String songId, int retry) {
        // Once retries are used up, recovery stops. A list with more than one song advances to the
        // next song, while an empty or single-song list reports failure through an AnchorEvent
        // instead.
        if (retry >= retryLimit) {
            if (CommonUtils.isEmpty(mMusicManager.getPlayList()) || mMusicManager.getPlayList().size() <= 1) {
                EventBus.getDefault().post(new AnchorEvent(songId, "重复解析失败"));
            } else {
                mMusicManager.playNext();
            }
            parsing = false;
            return;
        } else {
            parsing = true;
            // A song already parsed retryLimit times is given up on even at retry 0. For example,
            // with retryLimit 1, a second error on the same song finds count 1 and goes straight
            // to skip or report.
            if (songParseCounts.containsKey(songId)) {
                Integer integer = songParseCounts.get(songId);
                if (integer >= retryLimit) {
                    if (CommonUtils.isEmpty(mMusicManager.getPlayList()) || mMusicManager.getPlayList().size() <= 1) {
                        EventBus.getDefault().post(new AnchorEvent(songId, "重复解析失败"));
                    } else {
                        mMusicManager.playNext();
                    }
                    parsing = false;
                    return;
                } else {
                    integer++;
                    songParseCounts.put(songId, integer);
                }
            } else {
                // Past 200 tracked songs the whole history is dropped, so earlier songs get a
                // fresh retry budget.
                if (songParseCounts.size() > 200) {
                    songParseCounts.clear();
                }
                songParseCounts.put(songId, 1);
            }
        }
        // Announces the attempt before the request; the result is observed on the Android main
        // thread, where the player and the parsing flag are touched.
        EventBus.getDefault().post(new PlayStartEvent(songId));
        mSongClients.reparse(songId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ModelWrap<Song>>() {
                    @Override
                    public void accept(ModelWrap<Song> songModelWrap) throws Exception {
                        if (songModelWrap.code == 0) {
                            // Proceeds only if the player is still on the song whose shared URL
                            // was reparsed; if playback has moved on, the result is dropped.
                            if (!(mMusicManager.getCurrPlayingMusic() == null || !(mMusicManager.getCurrPlayingMusic().getSongId().equals(songModelWrap.model.sharedUrl)))) {
                                // A result counts as playable only when it is flagged playable and
                                // its URL does not end in "404".
                                if ((songModelWrap.model).playable && !(songModelWrap.model.url).endsWith("404")) {
                                    // Observers of this Observable receive the reparsed Song
                                    // before the player is restarted.
                                    setChanged();
                                    notifyObservers(songModelWrap.model);
                                    List<SongInfo> playList = mMusicManager.getPlayList();
                                    if (CommonUtils.isEmpty(playList)) {
                                        parsing = false;
                                        return;
                                    }
                                    // The new list is built from the play list, and the entry
                                    // whose id matches gets the new URL; playMusic then reloads
                                    // the whole list.
                                    ArrayList<SongInfo> list = new ArrayList<SongInfo>();
                                    list.addAll(playList);
                                    for (SongInfo song : list) {
                                        if (song.getSongId().equals(songModelWrap.model.sharedUrl)) {
                                            song.setSongUrl(songModelWrap.model.url);
                                            break;
                                        }
                                    }
                                    // An index past the end of the list falls back to the first
                                    // song; for example, index 3 with a 3-song list restarts at 0.
                                    int index = mMusicManager.getCurrPlayingIndex();
                                    if (index >= list.size()) {
                                        index = 0;
                                    }
                                    mMusicManager.playMusic(list, index, true);
                                    EventBus.getDefault().post(new PlaySuccessEvent(songId));
                                } else {
                                    parsing = false;
                                    if (CommonUtils.isEmpty(mMusicManager.getPlayList()) || mMusicManager.getPlayList().size() <= 1) {
                                        EventBus.getDefault().post(new AnchorEvent(songId, "音乐暂无播放版权"));
                                    } else {
                                        mMusicManager.playNext();
                                    }
                                    return;
                                }
                            } else {
                                parsing = false;
                                return;
                            }
                        } else {
                            // A non-zero code reports the server message and retries with retry +
                            // 1. With the limit of 1, that call ends in skipping or reporting
                            // failure.
                            EventBus.getDefault().post(new AnchorEvent(songId, songModelWrap.message));
                            parseSongWithRetry(songId, retry + 1);
                        }
                        parsing = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request errors are handled like a bad code: a report, then a retry one
                        // level deeper.
                        parsing = false;
                        EventBus.getDefault().post(new AnchorEvent(songId, "解析出错了"));
                        parseSongWithRetry(songId, retry + 1);
                    }
                });
    }
}
