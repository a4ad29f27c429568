/*
 * Drives a song progress bar and an "index of count" label from the shared music service. A
 * runnable on a handler samples duration and position every 500 ms. It is started when the song
 * list changes and when the presenter's own song starts in state two, and stopped on stop, pause,
 * completion or unbind. The unbound flag keeps the list listener, which unbind does not remove,
 * from restarting the loop.
 */
package com.cyrenex.music.binder;

import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.CommonUtils;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.presenter.SongsPresenter;
import com.cyrenex.music.service.MusicServiceManager;

import javax.inject.Inject;

public class SongProgressBinder extends CompositeBinder {

    @Inject
    MusicServiceManager playerService;

    SongsPresenter presenter;

    ProgressBar progressBar;
    TextView progressText;

    public SongProgressBinder(ProgressBar progressBar, SongsPresenter presenter, TextView progressText) {
        // Injection fills playerService before any listener or the runnable can use it.
        Dagger.INSTANCE.inject(this);
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.presenter = presenter;

        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                SongInfo songInfo = playerService.getCurrPlayingMusic();
                // If the service plays a song other than the list's current one, the list is moved
                // to it by id before the loop starts.
                if (songInfo != null && !CommonUtils.matchesSongInfo(songInfo, SongProgressBinder.this.presenter.songPresenter.getSong())) {
                    presenter.updateCurrentById(songInfo.getSongId());
                }
                if (!unbound) {
                    handler.post(progressRunnable);
                }

                if (progressText != null) {
                    // The label starts at 1 of the list size; the runnable then replaces it with
                    // the real index plus one.
                    progressText.setText(progressText.getResources().getString(R.string.song_progress, 1, SongProgressBinder.this.presenter.size()));
                }
            }
        });

        add(new Bindable() {
            @Override
            public void bind() {
                unbound = false;
                playerService.addPlayerEventListener(playerListener);
            }

            @Override
            public void unbind() {
                unbound = true;
                handler.removeCallbacks(progressRunnable);
                playerService.removePlayerEventListener(playerListener);
            }
        });
    }

    /**
     * new Handler() binds to the constructing thread's looper, so the binder must be built on the
     * main thread for its view updates.
     */
    private Handler handler = new Handler();

    private boolean unbound;

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            SongInfo songInfo = playerService.getCurrPlayingMusic();
            if (songInfo == null) {
                return;
            }

            // A zero play duration falls back to the player's duration; max is whole seconds, e.g.
            // 185500 ms gives 185.
            long expectDuration = songInfo.getPlayDurationMillis();
            if (expectDuration == 0) {
                expectDuration = playerService.getDuration();
            }
            int max = (int) (expectDuration / 1000);

            progressBar.setMax(max);

            // The offset is subtracted before scaling; progress 12340 ms with offset 0 becomes 12
            // + 1 = 13, capped at max.
            long offset = (long) (songInfo.getStartTimeMillis() * playerService.getDuration());
            long progressInt = playerService.getProgress() - offset;

            int currentIndex = presenter.getCurrentPlayingIndex();
            int count = presenter.size();

            if (progressText != null) {
                progressText.setText(progressText.getResources().getString(R.string.song_progress, currentIndex + 1, count));
            }

            // A progress of 0 or less leaves the bar untouched, but the loop still reposts.
            if (progressInt > 0) {
                progressBar.setProgress(Math.min(max, ((int) (progressInt / 1000)) + 1));
            }
            // The loop ends only through removeCallbacks or a null current song, which returns
            // without reposting.
            handler.postDelayed(this, 500);
        }
    };

    private SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {

        @Override
        public void onPlayerStart() {
            SongInfo song = playerService.getCurrPlayingMusic();
            // Outside state two every callback returns early, leaving the loop as it is.
            if (!StateNotifier.getInstance().isStateTwo()) {
                return;
            }
            if (song != null && CommonUtils.matchesSongInfo(song, presenter.songPresenter.getSong())) {
                handler.post(progressRunnable);
            }
        }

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
    };

}
