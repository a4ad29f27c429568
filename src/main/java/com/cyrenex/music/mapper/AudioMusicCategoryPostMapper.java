/*
 * Produces audio music post rows in the category layout, pairing a fresh PostPresenter for each
 * row with an AudioMusicCategoryPostBinder.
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
import com.cyrenex.music.binder.AudioMusicCategoryPostBinder;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class AudioMusicCategoryPostMapper extends ItemAdapter<Post> {
    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_music_category_post, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // The feed type is fixed to FriendsMusicAudio for every row this mapper binds, whatever
        // the dataType or list. The cast expects the PostPresenter from createPresenter and throws
        // ClassCastException for any other type.
        return new AudioMusicCategoryPostBinder((PostPresenter) presenter, view, AudioFeedType.FriendsMusicAudio);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter();
    }
}
