/*
 * Supplies song post rows with the item_song_post layout, giving each row a new PostPresenter. A
 * single boolean fixed at construction is passed to every SongPostBinder, so all rows from one
 * mapper share the same setting.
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
import com.cyrenex.music.binder.SongPostBinder;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.presenter.PostPresenter;

import app.util.CommonUtils;

public class SongPostMapper extends ItemAdapter<Post> {
    /**
     * Final, so the value cannot change while the mapper lives; using another value needs a new
     * mapper.
     */
    private final boolean enabled;
    public SongPostMapper(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<Post> observableItemList, DataUpdatable<Post> dataUpdatable) {
        return new SongPostBinder(view, (PostPresenter) dataUpdatable, this.enabled);
    }

    @Override
    public DataUpdatable<Post> createPresenter(@Nullable ObservableItemList<Post> observableItemList) {
        return new PostPresenter();
    }

    @Override
    public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song_post, parent, false);
    }
}
