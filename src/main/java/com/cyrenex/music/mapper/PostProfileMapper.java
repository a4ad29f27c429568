/*
 * Maps Post items to item_post_profile cells on a profile. Each cell binds its own new
 * PostPresenter together with the list-level PostsPresenter passed to the constructor, so a
 * PostProfileBinder can reach both the single post and the whole list.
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

public class PostProfileMapper extends ItemAdapter<Post> {
    /**
     * Package-private and shared by every binder this mapper creates.
     */
    PostsPresenter postsPresenter;

    public PostProfileMapper(PostsPresenter postsPresenter) {
        this.postsPresenter = postsPresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Cast expects the PostPresenter from createPresenter.
        return new PostProfileBinder(this.postsPresenter, (PostPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        // New per call, so each post row has its own presenter.
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_post_profile, viewGroup, false);
    }
}
