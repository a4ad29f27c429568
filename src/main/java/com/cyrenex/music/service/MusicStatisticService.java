/*
 * Tracks how long each song is listened to under the current anchor and reports it to the server
 * and to analytics. The player listener stamps startTimeMillis on start. On pause, stop,
 * completion or switch it reports the span since that stamp. Pause, stop and completion also reset
 * the stamp to 0, so the same span is not counted again. A report needs a song, an anchor and a
 * non-zero start time; the play count comes from MusicServiceManager.
 */
package com.cyrenex.music.service;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.cyrenex.common.log.Logger;
import com.cyrenex.music.Application;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.api.UserApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.DataReportAnchorMusicStartEvent;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;

public class MusicStatisticService {
    private static volatile MusicStatisticService instance;

    @Inject
    RoamApi mAnchorClients;

    @Inject
    UserApi mUserClients;

    @Inject
    MusicServiceManager mMusicServiceManager;

    public static MusicStatisticService getInstance() {
        if (instance == null) {
            synchronized (MusicStatisticService.class) {
                if (instance == null) {
                    instance = new MusicStatisticService();
                }
            }
        }
        return instance;
    }

    /**
     * Wall-clock start of the current span; 0 means no span is open and reports are skipped.
     */
    private long startTimeMillis = 0;

    private MusicStatisticService() {
        Dagger.INSTANCE.injectMusicStatisticService(this);
    }

    /**
     * The player outlives the main screen that registers this, so one listener is kept for the
     * process; a second one would report every span twice.
     */
    private boolean registered = false;

    public void registerPlayerListener() {
        if (registered) {
            return;
        }
        registered = true;
        mMusicServiceManager.addPlayerEventListener(new SimplePlayerEventListener() {
            @Override
            public void onMusicSwitch(SongInfo music) {
                // On a switch the reported span belongs to the previous song; a switch to index 0
                // reports nothing.
                if (mMusicServiceManager.getCurrPlayingIndex() > 0) {
                    reportListenedDuration(mMusicServiceManager.getPreMusic());
                }
            }

            @Override
            public void onPlayerStart() {
                // Each start opens a new span, replacing any earlier stamp, and sends a start
                // event for the current song.
                startTimeMillis = System.currentTimeMillis();
                SongInfo music = mMusicServiceManager.getCurrPlayingMusic();
                sendDataReportAnchorMusicStartEvent(music);
            }

            @Override
            public void onPlayerPause() {
                reportListenedDuration(mMusicServiceManager.getCurrPlayingMusic());
                // Zeroing the stamp closes the span, so a stop that follows this pause reports
                // nothing.
                startTimeMillis = 0;
            }

            @Override
            public void onPlayerStop() {
                reportListenedDuration(mMusicServiceManager.getCurrPlayingMusic());
                startTimeMillis = 0;
            }

            @Override
            public void onPlayCompletion() {
                reportListenedDuration(mMusicServiceManager.getCurrPlayingMusic());
                startTimeMillis = 0;
            }
        });
    }

    /**
     * 统计互动热度
     */
    public void reportListenedDuration(SongInfo music) {
        long durationMillis;
        if (music != null && !AnchorHolder.getInstance().hasNoAnchor() && startTimeMillis > 0) {
            // Spans of an hour or more are logged but not sent. For example, 5 minutes gives
            // 300000 ms, well under the 3600000 ms cap.
            durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis < 60 * 60 * 1000) {
                String anchorId = AnchorHolder.getInstance().getAnchor().id;
                mAnchorClients.reportMusicListenedTime(anchorId, music.getSongId(), durationMillis, mMusicServiceManager.getPlayCount());
                HashMap<String, String> map = new HashMap<>();
                map.put("anchorId", anchorId);
                map.put("songId", music.getSongId());
                map.put("durationMillis", String.valueOf(durationMillis));
                // Song ids starting with "http" go under one analytics event name and all others
                // under the other; the event value is the duration cast to int.
                boolean isRemoteMusic = music.getSongId().startsWith("http");
                MobclickAgent.onEventValue(Application.getInstance(), isRemoteMusic ? "musicListenedDuration" : "samplingListenedDuration", map, (int) durationMillis);
            }
            // Logged for every eligible span, including spans over the cap.
            Logger.debugFormat("MusicStatisticService", "%s 的歌曲 %s 歌曲id %s ， 听了 %d 毫秒", AnchorHolder.getInstance().getAnchor().name, music.getSongName(), music.getSongId(), durationMillis);
        }
    }

    private void sendDataReportAnchorMusicStartEvent(SongInfo music) {
        // Start events, like durations, are sent only when a song and an anchor are both present.
        if (music != null && !AnchorHolder.getInstance().hasNoAnchor()) {
            mUserClients.reportData(new DataReportAnchorMusicStartEvent(AnchorHolder.getInstance().getAnchor().id, music.getSongId()));
        }
    }
}
