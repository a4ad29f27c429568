/*
 * Builds guide post rows for a profile screen. Each binder gets two presenters: the PostsPresenter
 * given at construction, which all rows of this mapper share, and the per-row PostPresenter from
 * createPresenter.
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
import com.cyrenex.music.binder.GuidePostProfileBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;
import com.cyrenex.music.presenter.PostsPresenter;

import app.util.CommonUtils;

public class GuidePostProfileMapper extends ItemAdapter<Post> {
    /**
     * Passed unchanged to every binder; the mapper does not check it for null.
     */
    private PostsPresenter postsPresenter;

    public GuidePostProfileMapper(PostsPresenter postsPresenter) {
        this.postsPresenter = postsPresenter;
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_profile_guide_post, parent, false);
    }

    @Override
    public Bindable createBinder(int viewType, View view, @Nullable ObservableItemList<Post> itemList, DataUpdatable<Post> presenter) {
        // Every row gets the same shared list presenter; only the second presenter differs from
        // row to row.
        return new GuidePostProfileBinder(postsPresenter, (PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> itemList) {
        return new PostPresenter();
    }
}
