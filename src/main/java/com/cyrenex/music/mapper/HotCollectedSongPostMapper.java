/*
 * Turns Post items into rows that use the hot-collected-song layout. createPresenter ignores the
 * list and gives each row a new PostPresenter, createView inflates the row without attaching it to
 * the parent, and createBinder joins that view with the presenter that createPresenter made.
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
import com.cyrenex.music.binder.HotCollectedSongPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class HotCollectedSongPostMapper extends ItemAdapter<Post> {

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_hot_collected_song_post,
                parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view,
                                    @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // The cast works only while createPresenter returns a PostPresenter; passing in any other
        // DataUpdatable throws ClassCastException here.
        return new HotCollectedSongPostBinder(view, (PostPresenter) presenter);
    }
}
