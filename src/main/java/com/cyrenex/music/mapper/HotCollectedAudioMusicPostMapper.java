/*
 * Builds hot collected audio music post rows, pairing each inflated view with its own
 * PostPresenter through a HotCollectedAudioMusicPostBinder.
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
import com.cyrenex.music.binder.HotCollectedAudioMusicPostBinder;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class HotCollectedAudioMusicPostMapper extends ItemAdapter<Post> {

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_hot_collected_audio_music_post, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        // The feed type is fixed to FriendsMusicAudio for every row, so this mapper cannot be set
        // up for another feed type.
        return new HotCollectedAudioMusicPostBinder((PostPresenter) presenter, view, AudioFeedType.FriendsMusicAudio);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        // A fresh presenter per row; createBinder casts it back to PostPresenter.
        return new PostPresenter();
    }
}
