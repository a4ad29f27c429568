/*
 * Singleton that plays a background track by URI on one MediaPlayer and calls back the caller's
 * completion listener on the main thread. play runs the blocking prepare and start on a Bolts
 * background thread under lock, then registers on EventBus, so a ServiceStartEvent or
 * ServiceStopEvent runs a StopAndResetTask and unregisters it. Each start posts VolumeMuteEvent,
 * and each completion notice posts VolumeRestoreEvent through CompletionEventNotifier.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.event.ServiceStartEvent;
import com.cyrenex.music.event.ServiceStopEvent;
import com.cyrenex.music.event.VolumeMuteEvent;

import java.io.IOException;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BgMusicPlayer {
    private final Object lock = new Object();
    MediaPlayer player = null;

    private static class BgMusicPlayerHolder {
        public static BgMusicPlayer instance = new BgMusicPlayer();
    }

    public static BgMusicPlayer getInstance() {
        return BgMusicPlayerHolder.instance;
    }

    private BgMusicPlayer() {
        player = new MediaPlayer();
        player.setOnCompletionListener(completionHandler);
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            postCompletionListener(BgMusicPlayer.this, completionListener);
        }
    }

    /**
     * Listener of the current track; CompletionEventNotifier calls it on the main thread and then
     * replaces it with the listener the notice carries.
     */
    MediaPlayer.OnCompletionListener completionListener;
    private CompletionListener completionHandler = new CompletionListener();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read and written under synchronized(this), separately from lock.
     */
    private boolean eventRegistered = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceStartEvent event) {
        // The stop and reset run in the background while the unregister happens at once on the
        // main thread.
        Task.callInBackground(new StopAndResetTask(this));
        synchronized (this) {
            EventBus.getDefault().unregister(this);
            eventRegistered = false;
        }
    }

    public void play(String uri, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnPreparedListener onPreparedListener) {
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (lock) {
                    // Switching tracks: the completion notice carries the new listener, so on the
                    // main thread the old listener is called first and the new one is installed
                    // after it.
                    if (player.isPlaying()) {
                        player.stop();
                        postCompletionListener(BgMusicPlayer.this, onCompletionListener);
                    } else {
                        // Nothing was playing, so the new listener is stored directly and no
                        // completion notice is posted.
                        completionListener = onCompletionListener;
                    }
                    // onPreparedListener 不会被传入
                    prepareAndStart(BgMusicPlayer.this, uri, null);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // Errors from setDataSource, prepare or start arrive here on the UI thread and are
                // shown as a toast.
                if (task.isFaulted()) {
                    ToastUtils.show(Application.getInstance(), "播放错误" + task.getError().getMessage());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceStopEvent event) {
        Task.callInBackground(new StopAndResetTask(this));
        synchronized (this) {
            EventBus.getDefault().unregister(this);
            eventRegistered = false;
        }
    }

    /**
     * Runs under lock from play; prepare() blocks until the source is ready, and VolumeMuteEvent
     * is posted on every successful start.
     */
    static void prepareAndStart(final BgMusicPlayer owner, final String uri, MediaPlayer.OnPreparedListener listener) throws IOException {
        owner.player.reset();
        owner.player.setDataSource(uri);
        owner.player.prepare();
        owner.player.start();
        owner.handler.post(new PreparedNotifier(owner, listener));
        synchronized (owner) {
            if (!owner.eventRegistered) {
                owner.eventRegistered = true;
                EventBus.getDefault().register(owner);
            }
        }
        EventBus.getDefault().post(new VolumeMuteEvent());
    }

    static void postCompletionListener(BgMusicPlayer owner, MediaPlayer.OnCompletionListener listener) {
        owner.handler.post(new CompletionEventNotifier(owner, listener));
    }
}
