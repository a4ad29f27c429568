/*
 * Builds roam-song call message rows. Each row gets a fresh RoamSongWithCallMessagePresenter from
 * createPresenter, and createBinder hands it with the inflated item_roam_song_call_message view to
 * a RoamSongWithCallTextMessageBinder.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.roam.binder.RoamSongWithCallTextMessageBinder;
import com.cyrenex.music.roam.presenter.RoamSongWithCallMessagePresenter;

public class RoamSongCallMessageMapper extends ItemAdapter<RoamSongAudioCallMessage> {

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_roam_song_call_message, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, ObservableItemList<RoamSongAudioCallMessage> list, DataUpdatable<RoamSongAudioCallMessage> presenter) {
        // The list argument is not used. The cast relies on the presenter being the
        // RoamSongWithCallMessagePresenter created by createPresenter; any other DataUpdatable
        // throws ClassCastException.
        return new RoamSongWithCallTextMessageBinder((RoamSongWithCallMessagePresenter) presenter, view);
    }

    @Override
    public DataUpdatable<RoamSongAudioCallMessage> createPresenter(ObservableItemList<RoamSongAudioCallMessage> list) {
        return new RoamSongWithCallMessagePresenter();
    }
}
