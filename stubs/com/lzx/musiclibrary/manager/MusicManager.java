// Stand-in for lzx MusicLibrary's com.lzx.musiclibrary.manager.MusicManager (JitPack
// com.github.lizixian18:MusicLibrary, not served by any registry). Plays a list of SongInfo
// in-process on android.media.MediaPlayer and reports to OnPlayerEventListener on the thread that
// called init() (the main thread). The app subclasses it (MusicServiceManager), so it has a
// constructor taking the Context. Only the members the app calls are here.
package com.lzx.musiclibrary.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lzx.musiclibrary.aidl.listener.OnPlayerEventListener;
import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.lzx.musiclibrary.cache.CacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicManager {
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;

    private final Context context;
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private int currentIndex = 0;
    private SongInfo preparing;
    private MediaPlayer player;
    private int state = STATE_IDLE;
    private float volume = 1f;

    protected MusicManager(Context context) {
        this.context = context;
        CacheUtils.init(context);
    }

    /** Creates the MediaPlayer; called once at application start (and before any playback). */
    public void init() {
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (!playList.contains(preparing)) {
                    // The song left the list while it loaded: it does not start.
                    mp.reset();
                    state = STATE_IDLE;
                    return;
                }
                state = STATE_PLAYING;
                mp.setVolume(volume, volume);
                mp.start();
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPlayerStart();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onSongCompleted();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                state = STATE_IDLE;
                for (OnPlayerEventListener listener : listeners) {
                    listener.onError("MediaPlayer error " + what + "/" + extra);
                }
                return true;
            }
        });
    }

    /** Stops playback and releases the MediaPlayer. */
    public void stopService() {
        stopMusic();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Plays musicList from position, restarting even when that song is already current. */
    public void playMusic(List<SongInfo> musicList, int position) {
        play(musicList, position, true);
    }

    public void playMusic(List<SongInfo> musicList, int position, boolean playImmediately) {
        playMusic(musicList, position, playImmediately, 0);
    }

    /**
     * Plays musicList from position. With playImmediately false a song that is already playing or
     * loading as the current one goes on undisturbed and only the list is replaced. source tells
     * where the request came from; the player does not use it.
     */
    public void playMusic(List<SongInfo> musicList, int position, boolean playImmediately, int source) {
        play(musicList, position, playImmediately);
    }

    private void play(List<SongInfo> musicList, int position, boolean playImmediately) {
        SongInfo current = getCurrPlayingMusic();
        setPlayListWithIndex(musicList, position);
        if (!playImmediately && (state == STATE_PLAYING || state == STATE_LOADING)
                && current != null && current.equals(getCurrPlayingMusic())) {
            return;
        }
        load();
    }

    /** Replaces the list and the current index without touching what plays. */
    public void setPlayListWithIndex(List<SongInfo> musicList, int index) {
        playList.clear();
        playList.addAll(musicList);
        currentIndex = index;
    }

    public void playMusicByIndex(int index) {
        currentIndex = index;
        load();
    }

    /**
     * Play mode as lzx numbers it: 1 single loop, 2 random, 3 list loop, 4 in order, 5 reverse.
     * This stand-in always plays in order (4), the only mode the app sets.
     */
    public void setPlayMode(int mode) {
    }

    /** Plays the next song; after the last one comes the first. */
    public void playNext() {
        if (playList.isEmpty()) {
            return;
        }
        currentIndex = (currentIndex + 1) % playList.size();
        load();
    }

    /** Plays the previous song; before the first one comes the last. */
    public void playPre() {
        if (playList.isEmpty()) {
            return;
        }
        currentIndex = (currentIndex - 1 + playList.size()) % playList.size();
        load();
    }

    private void load() {
        SongInfo song = getCurrPlayingMusic();
        preparing = song;
        init();
        player.reset();
        state = STATE_LOADING;
        String error = null;
        try {
            String url = song.getSongUrl();
            File cached = CacheUtils.getCachedFile(url);
            if (cached != null && cached.exists()) {
                player.setDataSource(cached.getPath());
            } else {
                player.setDataSource(context, Uri.parse(url));
                CacheUtils.cacheInBackground(url);
            }
            player.prepareAsync();
        } catch (Exception e) {
            player.reset();
            state = STATE_IDLE;
            error = String.valueOf(e.getMessage());
        }
        for (OnPlayerEventListener listener : listeners) {
            listener.onMusicSwitch(song);
        }
        if (error != null) {
            for (OnPlayerEventListener listener : listeners) {
                listener.onError(error);
            }
        }
    }

    /** After a song ends the next one in the list plays; after the last one the player stops. */
    private void onSongCompleted() {
        state = STATE_IDLE;
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayCompletion();
        }
        if (state != STATE_IDLE) {
            // A listener has already started something else.
            return;
        }
        if (currentIndex < playList.size() - 1) {
            currentIndex++;
            load();
        } else {
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerStop();
            }
        }
    }

    public void pauseMusic() {
        if (state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerPause();
            }
        }
    }

    public void resumeMusic() {
        if (state == STATE_PAUSED) {
            player.start();
            state = STATE_PLAYING;
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerStart();
            }
        }
    }

    /** Stops what plays or loads; the list and index stay. */
    public void stopMusic() {
        if (state != STATE_IDLE) {
            player.reset();
            state = STATE_IDLE;
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerStop();
            }
        }
    }

    /** Empties the play list. */
    public void clear() {
        playList.clear();
        currentIndex = 0;
    }

    /** Stops playback and empties the play list. */
    public void reset() {
        stopMusic();
        clear();
    }

    public void seekTo(int position) {
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            player.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    /** True when info is the current song and it is playing. */
    public boolean isCurrMusicIsPlaying(SongInfo info) {
        SongInfo current = getCurrPlayingMusic();
        return isPlaying() && current != null && current.equals(info);
    }

    /** Length of the current song in ms, 0 until it has loaded. */
    public int getDuration() {
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            return player.getDuration();
        }
        return 0;
    }

    /** Position in the current song in ms, 0 until it has loaded. */
    public long getProgress() {
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public SongInfo getCurrPlayingMusic() {
        if (currentIndex >= 0 && currentIndex < playList.size()) {
            return playList.get(currentIndex);
        }
        return null;
    }

    public int getCurrPlayingIndex() {
        return currentIndex;
    }

    /** The song before the current one in the list, or null at the start. */
    public SongInfo getPreMusic() {
        int index = currentIndex - 1;
        if (index >= 0 && index < playList.size()) {
            return playList.get(index);
        }
        return null;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }
}
