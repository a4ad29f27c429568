/*
 * Holds at most one MediaPlayer and moves it through Idle, Loading and Playing. play tears down
 * any current track, builds a new player and prepares it asynchronously; the prepared, completion
 * and error callbacks and stop all end in finish, which releases the player and tells listeners.
 * Each callback compares its player with the current mediaPlayer, so events from an abandoned
 * player are ignored. Listener lists are copied before each round, so listeners may remove
 * themselves while being called.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.model.Audio;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared player for short audios (voice messages, mail and question audios). One track plays at a
 * time; a track is named by its id and the page type of the screen that started it. Listeners
 * hear every track and filter by id themselves.
 */
public class AudioPlayer {

    public enum State {
        Idle, Loading, Playing
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final List<AudioPlayerListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private String currentId;
    private int pageType;
    private State state = State.Idle;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void addListener(AudioPlayerListener listener) {
        // A listener that is already registered is not added twice, so it is not called twice per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AudioPlayerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Drops the listeners that were added for pageType, when that screen goes away.
     */
    public void clearPage(int pageType) {
        for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
            // Compares the tag each listener carries, not the pageType of the track now playing.
            if (listener.pageType == pageType) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Starts id from audio.playUrl. A track still playing is abandoned first, and its listeners get
     * onCompletion with abandon true.
     */
    public void play(final String id, Audio audio, int pageType) {
        // Must run before currentId is overwritten, so the old track's listeners get onCompletion
        // with its own id and abandon true.
        stop();
        this.currentId = id;
        this.pageType = pageType;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        state = State.Loading;
        for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPrepare(player, id);
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A player replaced by a newer play call may still finish preparing; it is not
                // started.
                if (mediaPlayer != mp) {
                    return;
                }
                mp.start();
                state = State.Playing;
                for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onStart(mp, id);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(mp, id, false, false);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Exception e = new Exception("MediaPlayer error " + what + "," + extra);
                for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onFailed(mp, id, e);
                }
                finish(mp, id, false, true);
                // Returning true tells MediaPlayer the error is handled, so its completion
                // listener is not called as well; finish has already reported onCompletion with
                // error true.
                return true;
            }
        });
        try {
            player.setDataSource(audio.playUrl);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.errorWithCause("AudioPlayer", "play failed", e);
            for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
                listener.onFailed(player, id, e);
            }
            // Listeners get onFailed first and then onCompletion with error true from finish;
            // stop() on a player that never prepared throws IllegalStateException, which finish
            // swallows.
            finish(player, id, false, true);
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            finish(mediaPlayer, currentId, true, false);
        }
    }

    private void finish(MediaPlayer mp, String id, boolean abandon, boolean error) {
        // Only the current player is torn down, so a second finish for the same player, or one for
        // a replaced player, does nothing.
        if (mediaPlayer != mp) {
            return;
        }
        mediaPlayer = null;
        state = State.Idle;
        try {
            mp.stop();
        } catch (IllegalStateException ignored) {
        }
        mp.release();
        for (AudioPlayerListener listener : new ArrayList<>(listeners)) {
            listener.onCompletion(mp, id, abandon, error);
        }
    }

    public boolean isPlaying() {
        // True while Loading as well as Playing.
        return state != State.Idle;
    }

    public State getState() {
        return state;
    }

    public String getCurrentUrl() {
        // Returns the track id, not a URL; it still holds the last id after the track ends, since
        // finish does not clear it.
        return currentId;
    }

    public int getPageType() {
        return pageType;
    }

    /**
     * Callbacks of the player; pageType tags the screen that added the listener.
     */
    public static abstract class AudioPlayerListener {
        public int pageType;

        public void onPrepare(MediaPlayer player, String trackId) {
        }

        public void onStart(MediaPlayer player, String trackId) {
        }

        public void onCompletion(MediaPlayer player, String trackId, boolean abandon, boolean error) {
        }

        public void onFailed(MediaPlayer player, String trackId, Throwable e) {
        }
    }
}
