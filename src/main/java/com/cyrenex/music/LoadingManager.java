package com.cyrenex.music;

import com.cyrenex.music.event.LoadingEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts and stops the FM screen's loading animation from anywhere, through LoadingEvent.
 */
public class LoadingManager {
    private static final LoadingManager instance = new LoadingManager();

    public static LoadingManager getInstance() {
        return instance;
    }

    private LoadingManager() {
    }

    public void showLoading() {
        EventBus.getDefault().post(new LoadingEvent(true));
    }

    public void hideLoading() {
        EventBus.getDefault().post(new LoadingEvent(false));
    }
}
