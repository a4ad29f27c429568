/*
 * Supplies song rows using the item_song layout. The list-level presenter is not stored in the
 * mapper. Instead, createBinder casts the observableItemList argument to MineSongsMenuPresenter
 * and pairs it with the per-item SongPresenter from createPresenter.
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
import com.cyrenex.music.binder.MineSongBinder;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.MineSongsMenuPresenter;
import com.cyrenex.music.presenter.SongPresenter;

import app.util.CommonUtils;

public class MineSongMapper extends ItemAdapter<Song> {
    @Override public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Song> observableItemList, DataUpdatable<Song> presenter) {
        // The list must be a MineSongsMenuPresenter and the item presenter a SongPresenter, or
        // ClassCastException is thrown. A null list, which the annotation allows, passes the cast
        // and reaches the binder as null.
        return new MineSongBinder((MineSongsMenuPresenter) observableItemList,  (SongPresenter) presenter, view);
    }

    @Override public DataUpdatable<Song> createPresenter(@Nullable ObservableItemList<Song> observableItemList) {
        return new SongPresenter();
    }

    @Override public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song, parent, false);
    }
}
