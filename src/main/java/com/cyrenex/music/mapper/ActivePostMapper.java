/*
 * Supplies the view, binder and per-row presenter for a post row drawn with the active-post
 * layout. Each row gets a fresh PostPresenter from createPresenter, and createBinder joins that
 * presenter and the inflated view in an ActivePostBinder.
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
import com.cyrenex.music.binder.ActivePostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

public class ActivePostMapper extends ItemAdapter<Post> {

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_active_post, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<Post> list, DataUpdatable<Post> presenter) {
        // The cast relies on the presenter being the PostPresenter that createPresenter returns;
        // any other DataUpdatable type throws ClassCastException here. The list argument is not
        // used.
        return new ActivePostBinder((PostPresenter) presenter, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> list) {
        return new PostPresenter();
    }
}
