/*
 * Supplies song feed rows with the item_song_feeds layout. Each row gets a new SongFeedPresenter.
 * createBinder passes it with the SongFeedsPresenter supplied at construction, so all rows from
 * one mapper share that list-level presenter while each keeps its own item state.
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
import com.cyrenex.music.binder.SongFeedBinder;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.presenter.SongFeedPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;

import app.util.CommonUtils;

public class SongFeedMapper extends ItemAdapter<SongFeed> {
    /**
     * Assigned only in the constructor; each binder gets this same reference.
     */
    private SongFeedsPresenter songFeedsPresenter;

    public SongFeedMapper(SongFeedsPresenter songFeedsPresenter) {
        this.songFeedsPresenter = songFeedsPresenter;
    }

    @Override public Bindable createBinder(int position, View view, @Nullable ObservableItemList<SongFeed> observableItemList, DataUpdatable<SongFeed> dataUpdatable) {
        // The cast expects the SongFeedPresenter from createPresenter.
        return new SongFeedBinder(view,  (SongFeedPresenter) dataUpdatable, songFeedsPresenter);
    }

    @Override public DataUpdatable<SongFeed> createPresenter(@Nullable ObservableItemList<SongFeed> observableItemList) {
        return new SongFeedPresenter();
    }

    @Override public View createView(int viewType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song_feeds, parent, false);
    }
}
