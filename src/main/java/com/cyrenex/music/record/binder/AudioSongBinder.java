/*
 * Plays a single audio through the shared MusicServiceManager and mirrors its progress in a
 * one-piece ProgressView. The constructor binds views, then registers a Bindable. Its bind adds
 * the player listener and starts playback, and its unbind removes the listener, stops polling and
 * releases the service. Once the player reports a start, progressRunnable reposts itself on the
 * Handler every 500 ms until completion or unbind removes it.
 */
package com.cyrenex.music.record.binder;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.audio.widget.ProgressView;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.User;
import com.cyrenex.music.render.AudioRenderer;
import com.cyrenex.music.service.MusicServiceManager;

import java.util.Collections;

/**
 * Plays one audio for its user on the single-audio screen. The progress bar follows the player
 * while it plays, and the renderer, when there is one, shows playing or idle.
 */
public class AudioSongBinder extends CompositeBinder {
    @BindView(R.id.progress)
    ProgressView mProgressView;

    private final MusicServiceManager player = MusicServiceManager.getInstance();
    /**
     * Created with no arguments, so it uses the constructing thread's Looper, and every progress
     * tick runs there.
     */
    private final Handler handler = new Handler();
    private final AudioRenderer renderer;
    private final Audio audio;

    /**
     * Polls progress every 500 ms until playback completes or the binder is unbound.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int duration = audio != null ? (int) audio.durationTimeMillis : 0;
            // A zero stored duration falls back to the duration reported by the player.
            if (duration == 0) {
                duration = player.getDuration();
            }
            // Piece 0 is the only piece, since the constructor sets the count to 1; e.g.
            // durationTimeMillis 30000 and player progress 12000 show 12000 of 30000.
            mProgressView.setProgress(0, player.getProgress(), duration);
            // Removing before reposting keeps at most one pending copy, even if onPlayerStart
            // posted another in between.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 500L);
        }
    };

    private final SimplePlayerEventListener playerListener = new SimplePlayerEventListener() {
        @Override
        public void onPlayerStart() {
            if (renderer != null) {
                renderer.showPlaying();
            }
            // Dropping any pending tick first keeps a repeated start from doubling the polling
            // rate.
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }

        @Override
        public void onPlayCompletion() {
            handler.removeCallbacks(progressRunnable);
            if (renderer != null) {
                renderer.showIdle();
            }
        }
    };

    public AudioSongBinder(Fragment fragment, View view, AudioRenderer renderer, final User user, final Audio audio) {
        // Must come first, because mProgressView stays null until ButterKnife assigns it.
        ButterKnife.bind(this, view);
        this.renderer = renderer;
        this.audio = audio;
        mProgressView.setPiecesCount(1);
        add(new Bindable() {
            @Override
            public void bind() {
                player.addPlayerEventListener(playerListener);
                if (audio != null) {
                    // Plays from index 0 of a one-item list; with a null audio the listener is
                    // registered but nothing is played.
                    player.playSongsForUser(user, Collections.singletonList(audio.toSongInfo()), 0, true);
                }
            }

            @Override
            public void unbind() {
                player.removePlayerEventListener(playerListener);
                handler.removeCallbacks(progressRunnable);
                // The listener and any queued tick are removed before this call, so no tick
                // reaches the player after release.
                player.releaseService();
            }
        });
    }
}
