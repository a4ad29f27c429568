/*
 * Builds the audio music post row of a detail screen, where binding and updates both go through
 * the post presenter held by a shared DetailPresenter instead of a per-row one. createPresenter
 * returns a thin DataUpdatable that forwards each update to detailPresenter.postPresenter, and
 * createBinder binds that same object with the detail config.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.DetailAudioMusicPostBinder;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;

public class DetailAudioMusicPostMapper extends ItemAdapter<Post> {

    /**
     * This must be non-null before createBinder or the forwarding presenter runs, since both
     * dereference its postPresenter field.
     */
    private DetailPresenter detailPresenter;
    public DetailAudioMusicPostMapper(DetailPresenter detailPresenter) {
        this.detailPresenter = detailPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_music_post_detail, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // The presenter argument is ignored. The binder reads detailPresenter.postPresenter, the
        // same object the forwarding presenter writes to, so updates and display stay on one
        // presenter.
        return new DetailAudioMusicPostBinder(detailPresenter.postPresenter, view, PostBinderConfig.detail, detailPresenter);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new DataUpdatable<Post>() {
            @Override
            public void updateData(int position, Post data) {
                // Passes position and data through unchanged, so the detail post presenter sees
                // the row's real list position.
                detailPresenter.postPresenter.updateData(position, data);
            }
        };
    }
}
