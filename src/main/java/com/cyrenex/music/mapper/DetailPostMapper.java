/*
 * Builds the post row of a detail screen and sends both binding and data updates to the post
 * presenter owned by a shared DetailPresenter. createBinder wraps a DetailPostBinder in a
 * CompositeBinder, and createPresenter returns a PostPresenter subclass whose updateData redirects
 * every update to detailPresenter.postPresenter.
 */
package com.cyrenex.music.mapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import com.cyrenex.common.adapter.ItemAdapter;
import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.common.presenter.ObservableItemList;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.DetailPostBinder;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

public class DetailPostMapper extends ItemAdapter<Post> {
    private DetailPresenter detailPresenter;
    public DetailPostMapper(DetailPresenter detailPresenter) {
        this.detailPresenter = detailPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_post_detail, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // The CompositeBinder holds a single DetailPostBinder; further binders for the same view
        // can be added to it.
        CompositeBinder binder = new CompositeBinder();
        // Binds detailPresenter.postPresenter rather than the presenter argument, so the view
        // shows what the redirected updateData writes.
        binder.add(new DetailPostBinder(detailPresenter.postPresenter, view, PostBinderConfig.detail, detailPresenter));
        return binder;
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter() {
            @Override
            public void updateData(int position, Post post) {
                // Position is replaced with 0 for whichever row is updated, so the detail post
                // presenter always receives index 0. Because super is not called, the returned
                // presenter's own PostPresenter update logic never runs.
                detailPresenter.postPresenter.updateData(0, post);
            }
        };
    }
}
