/*
 * Produces comment rows for posts. Each row gets its own PostPresenter and the item_comment
 * layout. createBinder hands both to a CommentBinder together with the DetailPresenter given at
 * construction, which every row from this mapper shares.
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
import com.cyrenex.music.binder.CommentBinder;
import com.cyrenex.music.detail.presenter.DetailPresenter;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class CommentMapper extends ItemAdapter<Post> {
    private DetailPresenter detailPresenter;

    public CommentMapper(DetailPresenter presenter) {
        this.detailPresenter = presenter;
    }

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Only the per-item presenter differs between rows; the cast expects the PostPresenter
        // that createPresenter returns.
        return new CommentBinder((PostPresenter) dataUpdatable , view, detailPresenter);
    }

    /**
     * Returns a new PostPresenter on each call; the mapper itself keeps no per-item state.
     */
    @Override public DataUpdatable createPresenter(@Nullable ObservableItemList observableItemList) {
        return new PostPresenter();
    }

    @Override public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_comment, parent, false);
    }
}
