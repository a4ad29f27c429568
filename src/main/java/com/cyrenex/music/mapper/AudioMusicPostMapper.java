/*
 * Produces audio music post rows for a feed list. Each row gets its own PostPresenter, and its
 * binder is set up with the feeds binder config and the FriendsMusicAudio feed type.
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
import com.cyrenex.music.binder.AudioMusicPostBinder;
import com.cyrenex.music.model.AudioFeedType;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

public class AudioMusicPostMapper extends ItemAdapter<Post> {

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_audio_music_post, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // Both PostBinderConfig.feeds and the FriendsMusicAudio feed type are constants here, so
        // neither dataType nor list changes how a row is bound. A presenter that is not a
        // PostPresenter fails the cast.
        return new AudioMusicPostBinder((PostPresenter) presenter, view, PostBinderConfig.feeds, AudioFeedType.FriendsMusicAudio);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter();
    }
}
