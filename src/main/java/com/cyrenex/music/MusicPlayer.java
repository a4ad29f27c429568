/*
 * Plays one URI at a time through a single shared MediaPlayer, with setup done on a background
 * executor and a lock around the player's changes in play and stop. Listener callbacks are posted
 * to the main looper: an interrupted track's completion listener fires when a new play starts, and
 * the current one fires when the track ends on its own. The instance registers on the default
 * EventBus after a successful start and stops on PlaybackEvent or PlaybackStopEvent. Errors thrown
 * while starting playback are shown as a toast on the UI thread.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import bolts.Continuation;
import bolts.Task;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.event.PlaybackEvent;
import com.cyrenex.music.event.PlaybackStartedEvent;
import com.cyrenex.music.event.PlaybackStopEvent;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayer {
    /**
     * Held by the play and stop tasks around player changes; isPlaying reads the player without
     * it.
     */
    private final Object lock = new Object();
    MediaPlayer mediaPlayer = null;
    /**
     * Listener for the current track, replaced on each play and read by CompletionHandler when the
     * track ends.
     */
    MediaPlayer.OnCompletionListener completionListener;
    private CompletionHandler completionHandler = new CompletionHandler();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps play from registering twice; play sets it under the lock, while stop clears it without
     * the lock.
     */
    private boolean eventRegistered = false;

    private MusicPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(completionHandler);
    }

    /**
     * Created on first call, when InstanceHolder is loaded by the class loader.
     */
    public static MusicPlayer getInstance() {
        return InstanceHolder.instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaybackEvent event) {
        stop();
    }

    public void play(final String uri, final MediaPlayer.OnCompletionListener listener, final MediaPlayer.OnPreparedListener handler) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                synchronized (lock) {
                    // The notifier keeps the old listener at construction, so the interrupted
                    // caller is told its track ended before the field is replaced.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mainHandler.post(new CompletionNotifier(MusicPlayer.this, completionListener));
                        completionListener = listener;
                    } else {
                        completionListener = listener;
                    }
                    // Reset returns the player to the idle state that setDataSource needs; prepare
                    // then blocks this background thread until the source is ready.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(uri);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mainHandler.post(new PreparedNotifier(MusicPlayer.this, handler));
                    // Reached only after start succeeds, so a failed play never subscribes.
                    if (!eventRegistered) {
                        eventRegistered = true;
                        EventBus.getDefault().register(MusicPlayer.this);
                    }
                    EventBus.getDefault().post(new PlaybackStartedEvent());
                }

                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // Any exception from the background task, for example from setDataSource or
                // prepare, ends up here.
                if (task.isFaulted()) {
                    ToastUtils.show(Application.getInstance(), task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlaybackStopEvent event) {
        stop();
    }

    public void stop() {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (lock) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                }
                // Built with a null listener, so this post calls nothing.
                CompletionNotifier notifier
                        = new CompletionNotifier(MusicPlayer.this, null);
                mainHandler.post(notifier);
                return null;
            }
        });
        // Runs right away on the caller's thread, before the background stop has run.
        EventBus.getDefault().unregister(this);
        eventRegistered = false;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    private static class InstanceHolder {
        public static MusicPlayer instance = new MusicPlayer();
    }

    /**
     * Tells the listener on the main looper that playback ended. A null listener is skipped.
     */
    private static class CompletionNotifier implements Runnable {
        final MusicPlayer owner;
        final MediaPlayer.OnCompletionListener listener;

        CompletionNotifier(MusicPlayer owner, MediaPlayer.OnCompletionListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        public void run() {
            if (listener != null) {
                listener.onCompletion(owner.mediaPlayer);
            }
        }
    }

    /**
     * Tells the listener on the main looper that playback started. A null listener is skipped.
     */
    private static class PreparedNotifier implements Runnable {
        final MusicPlayer owner;
        final MediaPlayer.OnPreparedListener listener;

        PreparedNotifier(MusicPlayer owner, MediaPlayer.OnPreparedListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        public void run() {
            if (listener != null) {
                listener.onPrepared(owner.mediaPlayer);
            }
        }
    }

    /**
     * Runs on natural end of playback and posts whichever listener is stored at that moment.
     */
    private class CompletionHandler implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            CompletionNotifier notifier
                    = new CompletionNotifier(MusicPlayer.this, completionListener);
            mainHandler.post(notifier);
        }
    }
}
