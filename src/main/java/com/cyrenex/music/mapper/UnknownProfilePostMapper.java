/*
 * Maps Post items to item_unknown_profile_post_type cells on a profile. Binding matches
 * PostProfileMapper: a new PostPresenter per cell, joined with the list-level PostsPresenter from
 * the constructor in a PostProfileBinder.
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
import com.cyrenex.music.binder.PostProfileBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import app.util.CommonUtils;

public class UnknownProfilePostMapper extends ItemAdapter<Post> {
    /**
     * Private here, while PostProfileMapper keeps the same field package-private.
     */
    private PostsPresenter postsPresenter;

    public UnknownProfilePostMapper(PostsPresenter postsPresenter) {
        this.postsPresenter = postsPresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Cast expects the PostPresenter built by createPresenter.
        return new PostProfileBinder(this.postsPresenter, (PostPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        // Only the layout differs from PostProfileMapper.
        return CommonUtils.inflate(viewGroup, R.layout.item_unknown_profile_post_type, viewGroup, false);
    }
}
