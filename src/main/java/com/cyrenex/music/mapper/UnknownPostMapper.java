/*
 * Maps Post items to item_unknown_post_type cells. Binding matches PostMapper exactly, a new
 * PostPresenter per cell plus the shared PostBinderConfig and a constant 8, so only the inflated
 * layout differs.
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

public class UnknownPostMapper extends ItemAdapter<Post> {
    /**
     * Public and final; shared by every binder this mapper creates.
     */
    public final PostBinderConfig binderConfig;

    public UnknownPostMapper(PostBinderConfig postBinderConfig) {
        this.binderConfig = postBinderConfig;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Cast expects the PostPresenter built by createPresenter.
        return new PostBinder((PostPresenter) dataUpdatable, view, this.binderConfig, 8);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        // The layout is the only difference from PostMapper.
        return CommonUtils.inflate(viewGroup, R.layout.item_unknown_post_type, viewGroup, false);
    }
}
