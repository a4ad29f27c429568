/*
 * Singleton that plays one audio at a time on a single MediaPlayer and reports to
 * PlaybackListeners. playFeed and stop do the blocking player work on background threads inside
 * synchronized(this), and every status change and listener callback is posted to the main looper
 * as a Loading, Playing, Completion or Error notifier. After a start it registers on EventBus so a
 * ServiceStartEvent or PlayerStopEvent stops it, and stop() unregisters it. Listening time runs
 * from the Playing notice to the next completion notice and is then reported per feed type.
 */
package com.cyrenex.music;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.event.PlayerStopEvent;
import com.cyrenex.music.event.ServiceStartEvent;
import com.cyrenex.music.event.ServiceStopEvent;
import com.cyrenex.music.model.Audio;
import com.cyrenex.music.model.AudioFeed;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.DataReportChannelAudioListenedDurationEvent;
import com.cyrenex.music.model.DataReportQuestionAudioListenedDurationEvent;
import com.cyrenex.music.model.PlayStatus;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import bolts.Task;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioMediaPlayer {
    /**
     * Id of the audio last passed to playFeed; stop() leaves it unchanged, so later completion and
     * failure notices still carry it.
     */
    private String currentId;
    int currentFeedType;
    @Inject
    UserApi userClients;
    MediaPlayer player = null;
    /**
     * Copy-on-write so notifiers can iterate on the main thread while listeners are added or
     * removed; iteration sees a snapshot, and a listener added twice is notified twice.
     */
    CopyOnWriteArrayList<PlaybackListener> playbackListeners = new CopyOnWriteArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock start of the current playback in ms, set by PlayingNotifier; 0 means there is
     * nothing to report, and reportListenDuration sets it back to 0.
     */
    long playStartTime = 0;
    PlayStatus playStatus = PlayStatus.Default;
    private AudioManager audioManager;
    private boolean eventPosted = false;
    /**
     * Source of the last playFeed call; when non-null, even empty, each start posts
     * ServiceStopEvent, while play() sets it to null.
     */
    private String currentSource;

    public static abstract class PlaybackListener {
        public int pageType = 0;

        public void onPrepare(MediaPlayer mp, String id) {
        }

        /**
         * 播放结束、被停止或被切换时调用
         */
        public void onCompletion(MediaPlayer mp, String id, boolean removeFeed, boolean completion) {
        }

        public void onStart(MediaPlayer mp, String id) {
        }

        public void onFailed(MediaPlayer mp, String id, Throwable error) {
        }
    }

    private static class AudioMediaPlayerHolder {
        public static AudioMediaPlayer instance = new AudioMediaPlayer();
    }

    public static AudioMediaPlayer getInstance() {
        return AudioMediaPlayerHolder.instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceStartEvent event) {
        stop();
    }

    /**
     * Injection runs first so userClients is set before any duration report; the completion
     * listener marks a natural end by passing true as the first flag, the only place that flag is
     * true.
     */
    private AudioMediaPlayer() {
        Dagger.INSTANCE.injectAudioMediaPlayer(this);
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                postCompletion(AudioMediaPlayer.this, currentId, true, false);
            }
        });
        sensorManager = (SensorManager) Application.getInstance().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        audioManager = (AudioManager) Application.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    public PlayStatus getPlayStatus() {
        return playStatus;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    private static class SensorListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    private SensorManager sensorManager;

    /**
     * The player stop and reset run later on a Bolts background thread under the instance lock,
     * while the EventBus unregister and flag reset happen at once on the caller's thread.
     */
    public void stop() {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (AudioMediaPlayer.this) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.reset();
                // Posted even when nothing was playing; with playStartTime at 0 the duration
                // report in CompletionNotifier then does nothing.
                postCompletion(AudioMediaPlayer.this, currentId, false, true);
                }
                return null;
            }
        });

        EventBus.getDefault().unregister(this);
        eventPosted = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerStopEvent event) {
        stop();
    }

    public void removePlaybackListener(PlaybackListener listener) {
        playbackListeners.remove(listener);
    }

    public int getCurrentFeedType() {
        return currentFeedType;
    }

    static void postFailed(AudioMediaPlayer player, String id, Throwable err) {
        player.handler.post(new ErrorNotifier(player, id, err));
    }

    /**
     * Plays a single audio with no feed: source and extra are null, so no feed task is posted and
     * no ServiceStopEvent is sent, and pageType is stored as the feed type.
     */
    public void play(String audioId, Audio audio, int pageType) {
        playFeed(null, pageType, null, null, audioId, audio);
    }

    /**
     * Returns at once and runs its body on an RxJava io thread; the same id while playing acts as
     * a toggle that stops it, any other id replaces the current audio. A null audioId, a null
     * audio in the start branch or an IOException from prepare reaches the error consumer on the
     * main thread.
     */
    public void playFeed(final AudioFeed feed, final int feedType, final String source, final String extra, final String audioId,
                         final Audio audio) {
        io.reactivex.Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                synchronized (AudioMediaPlayer.this) {
                // Toggle case: the player is stopped but not reset, since the next startPlayback
                // resets it first; the completion carries flags (false, true), the same pair
                // stop() sends.
                if (audioId.equals(currentId) && player.isPlaying()) {
                    player.stop();
                    if (!TextUtils.isEmpty(source)) {
                        handler.post(new AddFeedTask(feed, feedType, source, extra));
                    }
                    postCompletion(AudioMediaPlayer.this, currentId, false, true);
                } else {
                    // Switching case: the previous audio gets a completion with flags (false,
                    // false), posted before currentId changes so it carries the old id.
                    if (player.isPlaying()) {
                        player.stop();
                        postCompletion(AudioMediaPlayer.this, currentId, false, false);
                    }
                    currentId = audioId;
                    currentFeedType = feedType;
                    currentSource = source;
                    if (!TextUtils.isEmpty(source)) {
                        handler.post(new AddFeedWithFlagTask(feed, feedType, source, extra));
                    }
                    startPlayback(AudioMediaPlayer.this, Uri.parse(audio.playUrl));
                }
                }
                return "success";
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object whatever) throws Exception {
                        String id = (String) whatever;
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object err) throws Exception {
                        // The failure notice uses currentId, which in the start branch is already
                        // the new id; example: playFeed for id B fails in prepare, so listeners
                        // get onFailed with B.
                        Throwable error = (Throwable) err;
                        ToastUtils.show(Application.getInstance(), error);
                        postFailed(AudioMediaPlayer.this, currentId, error);
                    }
                });
    }

    static void startPlayback(final AudioMediaPlayer player, Uri source) throws IOException {
        player.player.reset();
        player.player.setDataSource(Application.getInstance(), source);
        String currentId = player.currentId;
        player.handler.post(new LoadingNotifier(player, currentId));
        player.player.prepare();
        player.player.start();
        // Read again after the blocking prepare so the Playing notice uses the id current at that
        // point.
        currentId = player.currentId;
        player.handler.post(new PlayingNotifier(player, currentId));
        if (!player.eventPosted) {
            player.eventPosted = true;
            EventBus.getDefault().register(player);
        }
        // Any feed playback, even with an empty source, posts ServiceStopEvent, which
        // BgMusicPlayer and PlayerManager answer by stopping while they are registered.
        if (player.currentSource != null) {
            EventBus.getDefault().post(new ServiceStopEvent());
        }
    }

    static void postCompletion(AudioMediaPlayer player, String id, boolean removeFeed, boolean completion) {
        player.handler.post(new CompletionNotifier(player, id, removeFeed, completion));
    }

    public void addPlaybackListener(PlaybackListener playbackListener) {
        playbackListeners.add(playbackListener);
    }

    public String getCurrentId() {
        return currentId;
    }

    public boolean isPlayingId(String id) {
        return player.isPlaying() && TextUtils.equals(id, currentId);
    }

    /**
     * Removing while iterating is allowed because the copy-on-write iterator walks a snapshot;
     * remove(Object) drops the first equal entry, so a listener listed twice is removed once per
     * match.
     */
    public void removeListenersOfType(int pageType) {
        final Iterator playbackListenerIterator = this.playbackListeners.iterator();
        while (playbackListenerIterator.hasNext()) {
            final PlaybackListener listener = (PlaybackListener) playbackListenerIterator.next();
            if (listener.pageType == pageType) {
                this.playbackListeners.remove(listener);
            }
        }
    }

    /**
     * Called from CompletionNotifier on the main thread. Example: playStartTime 10000 and now
     * 55000 give 45000 ms, reported for channel or question feed types; 600000 ms or more is
     * dropped, other feed types send nothing, and playStartTime is cleared either way, so a second
     * call reports nothing.
     */
    public void reportListenDuration(int feedType, String id) {
        final Long elapsed;
        if (this.playStartTime > 0) {
            elapsed = Long.valueOf(System.currentTimeMillis() - this.playStartTime);
            if (elapsed.longValue() < 600000L) {
                final HashMap<String, String> params = new HashMap<>();
                params.put("audioId", id);
                params.put("durationMillis", String.valueOf(elapsed));
                if (feedType == AudioFeedType.ChannelAudio.value) {
                    this.userClients.reportData(new DataReportChannelAudioListenedDurationEvent(id, elapsed.longValue()));
                    Logger.debugFormat("g", "%s 听了 %d 毫秒", "频道", elapsed);
                    MobclickAgent.onEventValue(Application.getInstance(), "channelAudio", params, elapsed.intValue());
                } else {
                    if ((feedType == AudioFeedType.AudioQuestion.value) || (feedType == AudioFeedType.PersonalQuestionAudio.value)) {
                        this.userClients.reportData(new DataReportQuestionAudioListenedDurationEvent(id, elapsed.longValue()));
                        MobclickAgent.onEventValue(Application.getInstance(), "questionAudio", params, elapsed.intValue());
                        Logger.debugFormat("g", "%s 听了 %d 毫秒", "回声", elapsed);
                    }
                }
            }

            this.playStartTime = 0;
        }
    }
}
