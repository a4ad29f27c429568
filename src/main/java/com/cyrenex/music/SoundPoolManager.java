/*
 * Lazy singleton that plays short effects from one SoundPool: a looping loading sound and one-shot
 * incoming, roam message and roam stay sounds. Each play method first calls loadSounds, which
 * builds the pool and queues six samples, and it plays only after all six load callbacks have set
 * loaded. A per-sound playing flag blocks repeat plays until the matching stop method clears it,
 * and release() frees the pool and drops the singleton.
 */
package com.cyrenex.music;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.cyrenex.common.log.Logger;

/**
 * 播放loading和incoming的音效
 */
public class SoundPoolManager {
    /**
     * Created on the first getInstance call and set back to null by release(), so the next call
     * builds a new manager with nothing loaded.
     */
    private static SoundPoolManager instance;
    private Context context;
    private SoundPool soundPool;
    private int loadingSoundId;
    private int loadingStreamId;
    private boolean loaded = false;
    /**
     * Counts load-complete callbacks whatever their status; six are needed because loadSounds
     * queues six samples.
     */
    private int loadCompleteCount = 0;
    private boolean loadingPlaying = false;

    // 呼叫提示音
    private int incomingSoundId;
    private int incomingStreamId;
    private boolean incomingPlaying = false;
    // 漫游消息提示音
    private int roamMessageSoundId;
    private int roamMessageStreamId;
    private boolean roamMessagePlaying = false;
    // 漫游停留
    private int roamStaySoundId;
    private int roamStayStreamId;
    private boolean roamStayPlaying = false;

    private SoundPoolManager(Context context) {
        this.context = context;
    }

    public static SoundPoolManager getInstance() {
        if (instance == null) {
            instance = new SoundPoolManager(Application.getInstance());
        }
        return instance;
    }

    /**
     * A call made before loading finishes plays nothing and is not retried; the id check skips
     * playing when the load call never assigned an id.
     */
    public void playIncoming() {
        if (!loaded) {
            loadSounds();
        }
        if (loaded && !incomingPlaying && incomingSoundId > 0) {
            incomingStreamId = soundPool.play(
                    incomingSoundId,
                    1,
                    1,
                    1,
                    0, // 0 表示播放1次，注：1 表示播放2次
                    1);
            // Only stopIncoming clears this flag, even after the one-shot sound has ended, so a
            // later playIncoming does nothing until then.
            incomingPlaying = true;
        }
    }

    public void playLoading() {
        if (!loaded) {
            loadSounds();
        }
        if (loaded && !loadingPlaying) {
            // Both volumes, the priority and the rate are 1; the returned stream id is what
            // stopLoading later stops.
            loadingStreamId = soundPool.play(
                    loadingSoundId,
                    1,
                    1,
                    1,
                    -1,    // 0 表示播放1次，注：1 表示播放2次
                    // -1 表示一直播放到被人为调用 pause() 或 stop() 才停止
                    1);
            loadingPlaying = true;
        }
    }

    public void playRoamMessage() {
        if (!loaded) {
            loadSounds();
        }
        if (loaded && !roamMessagePlaying && roamMessageSoundId > 0) {
            roamMessageStreamId = soundPool.play(
                    roamMessageSoundId,
                    1,
                    1,
                    1,
                    0,    // 0 表示播放1次，注：1 表示播放2次
                    // -1 表示一直播放到被人为调用 pause() 或 stop() 才停止
                    1);
            roamMessagePlaying = true;
        }
    }

    public void playRoamStay() {
        if (!loaded) {
            loadSounds();
        }
        if (loaded && !roamStayPlaying && roamStaySoundId > 0) {
            roamStayStreamId = soundPool.play(
                    roamStaySoundId,
                    1,
                    1,
                    1,
                    0,    // 0 表示播放1次，注：1 表示播放2次
                    // -1 表示一直播放到被人为调用 pause() 或 stop() 才停止
                    1);
            roamStayPlaying = true;
        }
    }


    /**
     * Only the loading sample is unloaded explicitly before the whole pool is released.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.unload(loadingSoundId);
            soundPool.release();
            soundPool = null;
        }
        instance = null;
    }

    public void stopIncoming() {
        if (incomingPlaying) {
            soundPool.stop(incomingStreamId);
            incomingPlaying = false;
        }
    }

    public void stopLoading() {
        if (loadingPlaying) {
            soundPool.stop(loadingStreamId);
            loadingPlaying = false;
        }
    }

    public void stopRoamMessage() {
        if (roamMessagePlaying) {
            soundPool.stop(roamMessageStreamId);
            roamMessagePlaying = false;
        }
    }

    public void stopRoamStay() {
        if (roamStayPlaying) {
            soundPool.stop(roamStayStreamId);
            roamStayPlaying = false;
        }
    }

    /**
     * Returns early once a pool exists, so repeated calls do not reload; the pool allows up to six
     * streams at once.
     */
    public void loadSounds() {
        if (soundPool != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(6).build();
        } else {
            soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        }
        // If a load throws, fewer than six callbacks can arrive and loaded stays false, and
        // because the pool already exists later calls return early, so no sound plays.
        try {
            loadingSoundId = soundPool.load(context, R.raw.loading, 1);
            incomingSoundId = soundPool.load(context, R.raw.incoming, 1);
            //加载空音效
            soundPool.load(context, R.raw.empty, 1);
            // Their ids are not kept, but their completions count toward the six needed.
            soundPool.load(context, R.raw.roam_meeting, 1);
            roamMessageSoundId = soundPool.load(context, R.raw.roam_message_coming, 1);
            roamStaySoundId = soundPool.load(context, R.raw.roam_stay, 1);
        } catch (Exception e) {
            Logger.errorWithCause("SoundPoolManager", "", e);
        }
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                loadCompleteCount++;
                if (loadCompleteCount >= 6) {
                    loaded = true;
                }
            }
        });
    }
}
