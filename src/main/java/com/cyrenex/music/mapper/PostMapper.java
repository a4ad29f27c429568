/*
 * Maps Post items to item_post cells. Each cell gets a new PostPresenter, and PostBinder combines
 * it with the PostBinderConfig fixed at construction and a constant 8.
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
import com.cyrenex.music.binder.PostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class PostMapper extends ItemAdapter<Post> {
    /**
     * Public and final, so callers can read the config but not swap it; every binder from this
     * mapper shares it.
     */
    public final PostBinderConfig binderConfig;

    public PostMapper(PostBinderConfig postBinderConfig) {
        this.binderConfig = postBinderConfig;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Cast expects createPresenter's PostPresenter; any other DataUpdatable type throws
        // ClassCastException.
        return new PostBinder((PostPresenter) dataUpdatable, view, this.binderConfig, 8);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_post, viewGroup, false);
    }
}
