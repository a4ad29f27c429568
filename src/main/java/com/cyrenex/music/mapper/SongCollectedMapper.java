/*
 * Supplies collected-song rows with the item_song_collected layout. The mapper keeps no fields.
 * createBinder takes the list-level SongsCollectedPresenter from the observableItemList argument
 * and the per-item SongPresenter from createPresenter, and passes both with the view.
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
import com.cyrenex.music.binder.SongCollectedBinder;
import com.cyrenex.music.model.Song;
import com.cyrenex.music.presenter.SongPresenter;
import com.cyrenex.music.presenter.SongsCollectedPresenter;

import app.util.CommonUtils;

public class SongCollectedMapper extends ItemAdapter<Song> {

    @Override
    public Bindable createBinder(int position, View view, @Nullable ObservableItemList<Song> observableItemList, DataUpdatable<Song> dataUpdatable) {
        // The list must be a SongsCollectedPresenter, or the cast throws ClassCastException. A
        // null list, which the annotation allows, reaches the binder as null.
        return new SongCollectedBinder(view, (SongPresenter) dataUpdatable, (SongsCollectedPresenter) observableItemList);
    }

    @Override public DataUpdatable<Song> createPresenter(@Nullable ObservableItemList<Song> observableItemList) {
        return new SongPresenter();
    }

    @Override public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song_collected, parent, false);
    }
}
