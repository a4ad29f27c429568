package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * Tells observers that conversations and history should be read again: after the IM refreshed its
 * data, after a connection change, or after a draft was saved.
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static final RefreshEvent instance = new RefreshEvent();

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        return instance;
    }

    public void init(TIMUserConfig config) {
        config.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        setChanged();
        notifyObservers();
    }

    public void onConnectedRefresh() {
        setChanged();
        notifyObservers();
    }

    public void onDraftRefresh() {
        setChanged();
        notifyObservers();
    }
}
