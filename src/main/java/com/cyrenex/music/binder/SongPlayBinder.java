/*
 * Plays each song of the roam list for only its set play length while StateNotifier is in state
 * two. On every player start the listener cancels any pending timer, may seek into the track, and
 * posts progressRunnable to fire after the song's play length; stop, pause and completion cancel
 * the timer. When the timer fires it moves to the next song. At the end of the list, or if the
 * index did not move forward, it releases the player and finishes the presenter instead.
 * lastPlayedIndex carries the last index between timer runs so this can be detected.
 */
package com.cyrenex.music.binder;

import android.os.Handler;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.roam.presenter.RoamSongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;

public class SongPlayBinder extends CompositeBinder {
    MusicServiceManager player;
    private RoamSongsPresenter presenter;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * binder.
     */
    private Handler handler = new Handler();
    /**
     * Index the timer last advanced from; -1 means none yet.
     */
    private int lastPlayedIndex = -1;
    /**
     * 播放时长到了就切到下一首，列表播完则结束
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int index = player.getCurrPlayingIndex();
            int count = player.getPlayList().size();

            // Example with three songs: indexes 0 and 1 advance, setting lastPlayedIndex to 0 and
            // then 1, and index 2 equals count minus one and ends the session. An index not above
            // lastPlayedIndex also ends it.
            if (index <= lastPlayedIndex || index == count - 1) {
                player.releaseService();
                presenter.finish();
                return;
            }
            player.playNext();
            lastPlayedIndex = index;

        }
    };
    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {

        @Override
        public void onPlayerStop() {
            if (!StateNotifier.getInstance().isStateTwo()) {
                return;
            }
            handler.removeCallbacks(progressRunnable);
        }

        @Override
        public void onPlayerPause() {
            if (!StateNotifier.getInstance().isStateTwo()) {
                return;
            }
            handler.removeCallbacks(progressRunnable);
        }

        @Override
        public void onPlayCompletion() {
            if (!StateNotifier.getInstance().isStateTwo()) {
                return;
            }
            handler.removeCallbacks(progressRunnable);
        }

        @Override
        public void onPlayerStart() {
            if (!StateNotifier.getInstance().isStateTwo()) {
                return;
            }
            // Cleared first so a restart never leaves two timers pending.
            handler.removeCallbacks(progressRunnable);
            SongInfo info = player.getCurrPlayingMusic();
            if (info == null) {
                return;
            }
            if (info.getStartTimeMillis() != 0) {
                // Only tracks longer than 10 s, and only within their first second, are moved, so
                // resuming mid-track is not pulled back. The seek target is the start value times
                // the track duration, cast to int.
                if (player.getDuration() > 10000) {
                    if (player.getProgress() < 1000) {
                        player.seekTo((int) (info.getStartTimeMillis() *
                                player.getDuration()));
                        Logger.debugFormat("SongPlayBinder", "on seek %s", info.getSongName());
                    }
                }
            }
            // A zero play length posts no timer and leaves the song to run without one.
            if (info.getPlayDurationMillis() != 0) {

                handler.postDelayed(progressRunnable, info.getPlayDurationMillis());
            }


            Logger.debugFormat("SongPlayBinder", "on start %s, current playing %d", info.getSongName(), player.getProgress());
        }


    };

    public SongPlayBinder(RoamSongsPresenter presenter) {
        Dagger.INSTANCE.injectSongPlayBinder(this);
        this.presenter = presenter;
        lastPlayedIndex = -1;
        add(new Bindable() {
            @Override
            public void bind() {
                // Releases any earlier session before listening, so playback starts fresh.
                player.releaseService();
                player.addPlayerEventListener(playerListener);

            }

            @Override
            public void unbind() {
                Logger.error("SongPlayBinder", "unbind");
                // The timer is removed before the release so it cannot fire afterwards and call
                // playNext.
                handler.removeCallbacks(progressRunnable);
                player.releaseService();
                player.removePlayerEventListener(playerListener);
            }
        });
    }
}
