/*
 * Builds hot collected audio question post rows. The row layout is inflated, a PostPresenter is
 * created for the row, and a HotCollectedAudioQuestionPostBinder links the two.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.HotCollectedAudioQuestionPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class HotCollectedAudioQuestionPostMapper extends ItemAdapter<Post> {
    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_hot_collected_audio_question_post, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        // The cast requires the presenter passed in to be a PostPresenter, as createPresenter
        // provides; any other type throws ClassCastException.
        return new HotCollectedAudioQuestionPostBinder((PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        return new PostPresenter();
    }
}
