/*
 * Maps a SongFeed row to the song feed header. createPresenter makes a fresh SongFeedPresenter per
 * row, and createBinder gives SongFeedHeaderBinder the view, the SongFeedsPresenter fixed at
 * construction and that per-row presenter.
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
import com.cyrenex.music.binder.SongFeedHeaderBinder;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.presenter.SongFeedPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;

import app.util.CommonUtils;

public class SongFeedHeaderMapper extends ItemAdapter<SongFeed> {
    /**
     * Final: the header always binds against the one list presenter supplied at construction.
     */
    private final SongFeedsPresenter songFeedsPresenter;

    public SongFeedHeaderMapper(SongFeedsPresenter songFeedsPresenter) {
        this.songFeedsPresenter = songFeedsPresenter;
    }

    @Override
    public Bindable createBinder(int i, View view, @Nullable ObservableItemList<SongFeed> observableItemList, DataUpdatable<SongFeed> dataUpdatable) {
        // Argument order is view, list presenter, row presenter; the cast throws
        // ClassCastException unless dataUpdatable is a SongFeedPresenter.
        return new SongFeedHeaderBinder(view, this.songFeedsPresenter, (SongFeedPresenter) dataUpdatable);
    }

    @Override
    public DataUpdatable<SongFeed> createPresenter(@Nullable ObservableItemList<SongFeed> observableItemList) {
        return new SongFeedPresenter();
    }

    @Override
    public View createView(int i, ViewGroup viewGroup) {
        return CommonUtils.inflate(viewGroup, R.layout.item_header_song_feed, viewGroup, false);
    }
}
