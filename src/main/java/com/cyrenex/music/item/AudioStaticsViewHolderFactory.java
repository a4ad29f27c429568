/*
 * Supplies the three pieces an ItemAdapter needs for each audio count row: the inflated
 * item_audio_statics view, a new AudioStaticPresenter from each createPresenter call, and an
 * AudioStatisticsBinder that ties them to the list.
 */
package com.cyrenex.music.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.AudioStatisticsBinder;
import com.cyrenex.music.model.AudioCountInfo;
import com.cyrenex.music.presenter.AudioStaticPresenter;
import com.cyrenex.music.presenter.AudioStaticsPresenter;

/**
 * Rows of "audio_statics" items: one audio count with its time, bound by AudioStatisticsBinder.
 * The list must be an AudioStaticsPresenter.
 */
public class AudioStaticsViewHolderFactory extends ItemAdapter<AudioCountInfo> {

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_statics, parent, false);
    }

    @Override
    public DataUpdatable<AudioCountInfo> createPresenter(@Nullable ObservableItemList<AudioCountInfo> items) {
        return new AudioStaticPresenter();
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<AudioCountInfo> items, DataUpdatable<AudioCountInfo> presenter) {
        // A non-null items of another type throws ClassCastException. A null items passes the cast
        // and reaches the binder as null. The presenter cast holds because createPresenter always
        // returns an AudioStaticPresenter.
        return new AudioStatisticsBinder(view, (AudioStaticsPresenter) items, (AudioStaticPresenter) presenter);
    }
}
