/*
 * Singleton that plays a URI on one MediaPlayer from a Bolts background thread under lock and
 * hands completion to the caller's listener on the main thread through ListenerRestoreRunnable, in
 * the same way as BgMusicPlayer. Each successful start registers it on EventBus and posts
 * PlayerStopEvent, which AudioMediaPlayer answers by stopping; a ServiceStartEvent or
 * ServiceStopEvent in turn makes this class stop(), which also unregisters it.
 */
package com.cyrenex.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.event.PlayerStopEvent;
import com.cyrenex.music.event.ServiceStartEvent;
import com.cyrenex.music.event.ServiceStopEvent;

import java.io.IOException;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerManager {
    private final Object lock = new Object();
    /**
     * Public so other code can query or drive the player directly; within this class play and stop
     * change it only inside lock.
     */
    public MediaPlayer player = null;

    private static class PlayerManagerHolder {
        public static PlayerManager instance = new PlayerManager();
    }

    public static PlayerManager getInstance() {
        return PlayerManagerHolder.instance;
    }

    private PlayerManager() {
        player = new MediaPlayer();
        player.setOnCompletionListener(completionHandler);
    }

    private class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            postCompletionListener(PlayerManager.this, completionListener);
        }
    }

    /**
     * Listener for the current track; ListenerRestoreRunnable calls it and then swaps in the
     * listener carried by the notice.
     */
    MediaPlayer.OnCompletionListener completionListener;
    private PlayerCompletionListener completionHandler = new PlayerCompletionListener();
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean eventRegistered = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceStartEvent event) {
        stop();
    }

    public void play(String uri, MediaPlayer.OnCompletionListener onCompletionListener,
                     MediaPlayer.OnPreparedListener onPreparedListener) {
        Task.call(new Callable<Object>() {
            public Object call() throws Exception {
                synchronized (lock) {
                    // If a track is playing, its listener receives the completion first and the
                    // new listener is installed on the main thread afterwards; otherwise the new
                    // one is stored at once.
                    if (player.isPlaying()) {
                        player.stop();
                        postCompletionListener(PlayerManager.this, onCompletionListener);
                    } else {
                        completionListener = onCompletionListener;
                    }
                    // onPreparedListener 不会被传入
                    prepareAndStart(PlayerManager.this, uri, null);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                // Failures from the background block surface here on the UI thread as a toast.
                if (task.isFaulted()) {
                    ToastUtils.show(Application.getInstance(), task.getError());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceStopEvent event) {
        stop();
    }

    /**
     * Stops and resets in the background; the null listener in the notice makes the stored
     * listener run once and then clears it. The unregister and flag reset run immediately on the
     * caller's thread.
     */
    public void stop() {
        Task.callInBackground(new Callable<Object>() {
              public Object call() throws Exception {
                  synchronized (lock) {
                      if (player.isPlaying()) {
                          player.stop();
                      }
                      player.reset();
                      postCompletionListener(PlayerManager.this, null);
                  }
                  return null;
              }
          });
        EventBus.getDefault().unregister(this);
        eventRegistered = false;
    }

    /**
     * Called from play with lock held; prepare() blocks the background thread.
     */
    static void prepareAndStart(final PlayerManager manager, final String uri,
                                final MediaPlayer.OnPreparedListener listener) throws IOException {
        manager.player.reset();
        manager.player.setDataSource(uri);
        manager.player.prepare();
        manager.player.start();
        manager.handler.post(new PreparedCallback(manager, listener));
        if (!manager.eventRegistered) {
            manager.eventRegistered = true;
            EventBus.getDefault().register(manager);
        }
        // Posted after every start, so a playing AudioMediaPlayer that is registered stops itself.
        EventBus.getDefault().post(new PlayerStopEvent());
    }

    static void postCompletionListener(PlayerManager manager, MediaPlayer.OnCompletionListener listener) {
        manager.handler.post(new ListenerRestoreRunnable(manager, listener));
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }
}
