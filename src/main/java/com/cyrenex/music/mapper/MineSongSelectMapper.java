/*
 * Supplies selectable song rows with the item_song_choose layout. The list-level
 * MineSongsChoosePresenter comes from the constructor, not from the observableItemList argument.
 * That argument is therefore ignored and may be null.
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
import com.cyrenex.music.binder.MineSongSelectBinder;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.MineSongsChoosePresenter;
import com.cyrenex.music.presenter.SongPresenter;

import app.util.CommonUtils;

public class MineSongSelectMapper extends ItemAdapter<Song> {
    /**
     * Every row binder this mapper creates receives this same instance.
     */
    private MineSongsChoosePresenter mineSongsChoosePresenter;

    public MineSongSelectMapper(MineSongsChoosePresenter mineSongsChoosePresenter) {
        this.mineSongsChoosePresenter = mineSongsChoosePresenter;
    }

    @Override public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Song> observableItemList, DataUpdatable<Song> presenter) {
        // Only the per-item presenter changes between rows. It must be the SongPresenter from
        // createPresenter, or the cast throws ClassCastException.
        return new MineSongSelectBinder(mineSongsChoosePresenter,  (SongPresenter) presenter, view);
    }

    @Override public DataUpdatable<Song> createPresenter(@Nullable ObservableItemList<Song> observableItemList) {
        return new SongPresenter();
    }

    @Override public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song_choose, parent, false);
    }
}
