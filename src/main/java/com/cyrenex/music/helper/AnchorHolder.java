/*
 * Keeps one process-wide anchor user and times how long playback runs while that anchor is set.
 * Player start events begin a timer in startTime. Pause events, anchor changes and clear all go
 * through reportListenDuration, which sends the elapsed milliseconds to mAnchorClients and then
 * resets the timer. Observers receive the new anchor on each change made through setAnchor.
 * Injection has to finish in the constructor before the player listener is registered.
 */
package com.cyrenex.music.helper;

import com.cyrenex.common.log.Logger;
import com.cyrenex.music.api.RoamApi;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.model.SimplePlayerEventListener;
import com.cyrenex.music.model.User;
import com.cyrenex.music.service.MusicServiceManager;
import com.cyrenex.music.service.UserService;

import java.util.Observable;

public class AnchorHolder extends Observable {
    /**
     * Marking the field volatile and checking for null both outside and inside the lock lets
     * getInstance create a single instance without taking the lock on later calls.
     */
    private static volatile AnchorHolder instance;
    RoamApi mAnchorClients;
    MusicServiceManager mMusicServiceManager;
    /**
     * Zero means no timing is in progress. A nonzero value is the wall-clock millisecond at which
     * playback started.
     */
    private Long startTime = Long.valueOf(0);
    private User user;
    UserService mUserService;

    public static AnchorHolder getInstance() {
        if (instance == null) {
            synchronized (AnchorHolder.class) {
                if (instance == null) {
                    instance = new AnchorHolder();
                }
            }
        }
        return instance;
    }

    private AnchorHolder() {
        // Fills mMusicServiceManager and the other injected fields. It must run before the next
        // line, which dereferences mMusicServiceManager.
        Dagger.INSTANCE.inject(this);
        this.mMusicServiceManager.addPlayerEventListener(new SimplePlayerEventListener() {
            @Override
            public void onPlayerStart() {
                // Timing starts only when an anchor is set and no timer is running, so a repeated
                // start event keeps the earlier start time.
                if (AnchorHolder.this.user != null && AnchorHolder.this.startTime.longValue() == 0) {
                    AnchorHolder.this.startTime = Long.valueOf(System.currentTimeMillis());
                }
            }

            @Override
            public void onPlayerPause() {
                AnchorHolder.this.reportListenDuration();
            }
        });
    }

    private void reportListenDuration() {
        if (this.startTime.longValue() != 0 && this.user != null) {
            long duration = System.currentTimeMillis() - this.startTime.longValue();
            // Only spans longer than 100 ms and shorter than 86400000 ms are sent. For example, a
            // start at 1000 and a pause at 61000 report 60000. The int cast in the log cannot
            // overflow inside this range.
            if (duration > 100 && duration < 86400000) {
                this.mAnchorClients.reportListenedTime(this.user.id, duration);
                Logger.debugFormat("AnchorHolder", "当前听了 %d 毫秒", Integer.valueOf((int) duration));
            }
            // The timer is reset whether or not the span was sent, so an out-of-range span is
            // dropped rather than carried into the next one.
            this.startTime = Long.valueOf(0);
        }
    }

    public boolean isCurrentUserSelf() {
        if (this.mUserService.getLoginUser() == null) {
            return false;
        }
        // True only when a user is logged in and that user equals the current anchor. With no
        // login it is false.
        return this.mUserService.getLoginUser().equals(this.user);
    }

    public boolean hasNoAnchor() {
        return this.user == null;
    }

    public void clear() {
        // The open span is reported while the old anchor is still set. Unlike setAnchor, this does
        // not notify observers.
        reportListenDuration();
        this.user = null;
    }

    public void syncWithUserService() {
        setAnchor(this.mUserService.getLoginUser());
    }

    public void setAnchor(User user) {
        // A null argument always passes this check, so clearing notifies observers even when no
        // anchor was set. An equal user sends nothing and leaves the timer running.
        if (user == null || !user.equals(this.user)) {
            reportListenDuration();
            this.user = user;
            setChanged();
            notifyObservers(this.user);
        }
    }

    public User getOtherAnchor() {
        if (isCurrentUserSelf()) {
            return null;
        }
        return this.user;
    }

    public boolean isAnchor(User user) {
        // The argument must be non-null, since equals is called on it.
        return user.equals(this.user);
    }

    public User getAnchor() {
        return this.user;
    }

    public String getAnchorId() {
        if (this.user == null) {
            return null;
        }
        // The result is null both when no anchor is set and when the anchor is the logged-in user.
        if (isCurrentUserSelf()) {
            return null;
        }
        return this.user.id;
    }
}
