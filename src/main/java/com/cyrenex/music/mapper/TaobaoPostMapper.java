/*
 * Maps Post items to item_taobao_post cells, each with a new PostPresenter that TaobaoPostBinder
 * uses; unlike PostMapper it takes no config.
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
import com.cyrenex.music.binder.TaobaoPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class TaobaoPostMapper extends ItemAdapter<Post> {
    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        // Cast expects createPresenter's PostPresenter and throws ClassCastException for any other
        // DataUpdatable.
        return new TaobaoPostBinder((PostPresenter) dataUpdatable, view);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        // New per call, so rows from this mapper never share presenter state.
        return new PostPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_taobao_post, viewGroup, false);
    }
}
