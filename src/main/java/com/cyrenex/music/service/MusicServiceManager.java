/*
 * Process-wide player built on the music library's MusicManager. The overridden playMusic variants
 * register it on EventBus for mute, restore and stop events and post a ServiceStartEvent. The
 * playSongs variants set the current anchor and a StateNotifier state, start the list and reset
 * playCount. releaseService undoes all of this: it reports listened time, clears the anchor and
 * state, unregisters from EventBus, and stops and clears the player. A later playMusic then
 * registers it again.
 */
package com.cyrenex.music.service;

import com.lzx.musiclibrary.aidl.model.SongInfo;
import com.lzx.musiclibrary.manager.MusicManager;
import com.cyrenex.common.AppContext;
import com.cyrenex.music.event.PlayerStopEvent;
import com.cyrenex.music.event.ServiceStartEvent;
import com.cyrenex.music.event.ServiceStopEvent;
import com.cyrenex.music.event.VolumeMuteEvent;
import com.cyrenex.music.event.VolumeRestoreEvent;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.helper.StateNotifier;
import com.cyrenex.music.model.User;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 歌曲服务manager
 */

public class MusicServiceManager extends MusicManager {
    private static volatile MusicServiceManager instance;

    /**
     * Guards against a second EventBus registration, which EventBus rejects with an exception for
     * an already registered subscriber.
     */
    private boolean registered = false;

    /**
     * Volume saved at the first mute; later mute events while already muted keep this value rather
     * than overwriting it with 0.
     */
    private float volumeBeforeMute;

    private boolean muted = false;

    private MusicServiceManager() {
        super(AppContext.getContext());
    }

    public static MusicServiceManager getInstance() {
        if (instance == null) {
            synchronized (MusicServiceManager.class) {
                if (instance == null) {
                    instance = new MusicServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * ServiceStartEvent is posted on every call, even when the manager is already registered.
     */
    private void registerEventBus() {
        if (!registered) {
            registered = true;
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new ServiceStartEvent());
    }

    public void playSongs(List<SongInfo> musicList, int position) {
        AnchorHolder.getInstance().syncWithUserService();
        StateNotifier.getInstance().setStateOne();
        playMusic(musicList, position);
        playCount = 0;
    }

    public void playSongsForUser(User loginUser, List<SongInfo> musicList, int position, boolean playImmediately) {
        AnchorHolder.getInstance().setAnchor(loginUser);
        StateNotifier.getInstance().setStateTwo();
        playMusic(musicList, position, playImmediately);
        playCount = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeMuteEvent event) {
        // Muting applies only while playing. For example, a volume of 0.8 muted twice still
        // restores to 0.8, because the second event finds muted already set.
        if (isPlaying()) {
            if (!muted) {
                volumeBeforeMute = getVolume();
                muted = true;
            }
            setVolume(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeRestoreEvent event) {
        setVolume(volumeBeforeMute);
        muted = false;
    }

    public void playSongsForUserWithSource(User user, List<SongInfo> musicList, int position, int source) {
        AnchorHolder.getInstance().setAnchor(user);
        StateNotifier.getInstance().setStateThree();
        playMusic(musicList, position, true, source);
        playCount = 0;
    }

    @Override
    public void playMusic(List<SongInfo> musicList, int position, boolean playImmediately, int source) {
        registerEventBus();
        super.playMusic(musicList, position, playImmediately, source);
    }

    @Override
    public void playMusic(List<SongInfo> musicList, int position) {
        registerEventBus();
        super.playMusic(musicList, position);
    }

    public void releaseService() {
        // Listened time is reported first, because the report needs the current song and the
        // anchor, which the following steps clear.
        MusicStatisticService.getInstance().reportListenedDuration(getCurrPlayingMusic());
        AnchorHolder.getInstance().setAnchor(null);
        StateNotifier.getInstance().reset();
        playCount = 0;
        // After unregistering, registered is reset so that the next playMusic registers again.
        EventBus.getDefault().unregister(this);
        registered = false;
        stopMusic();
        clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerStopEvent playerStopEvent) {
        releaseService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ServiceStopEvent serviceStopEvent) {
        releaseService();
    }

    /**
     * Reset to 0 whenever a list is started through playSongs* or the service is released;
     * MusicStatisticService reads it for its reports.
     */
    private int playCount = 0;

    public int getPlayCount() {
        return playCount;
    }
}
