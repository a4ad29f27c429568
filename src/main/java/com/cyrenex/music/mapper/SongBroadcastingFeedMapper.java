/*
 * Builds song-feed rows in the broadcasting layout. Each row gets a fresh SongFeedPresenter from
 * createPresenter, and createBinder passes the view and that presenter to a
 * SongBroadcastingFeedBinder.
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
import com.cyrenex.music.binder.SongBroadcastingFeedBinder;
import com.cyrenex.music.model.SongFeed;
import com.cyrenex.music.presenter.SongFeedPresenter;
import com.cyrenex.music.presenter.SongFeedsPresenter;

public class SongBroadcastingFeedMapper extends ItemAdapter<SongFeed> {

    private SongFeedsPresenter songFeedsPresenter;

    /**
     * Stores the SongFeedsPresenter the caller supplies; it is kept as given, with no null check.
     */
    public SongBroadcastingFeedMapper(SongFeedsPresenter songFeedsPresenter) {
        this.songFeedsPresenter = songFeedsPresenter;
    }

    @Override
    public View createView(int dataType, ViewGroup parent) {
        return CommonUtils.inflate(parent, R.layout.item_song_broadcasting_feeds, parent, false);
    }

    @Override
    public Bindable createBinder(int dataType, View view, @Nullable ObservableItemList<SongFeed> list, DataUpdatable<SongFeed> presenter) {
        // The binder receives only the view and the row presenter; the list argument is ignored.
        // The cast expects the SongFeedPresenter that createPresenter returns and throws
        // ClassCastException for any other type.
        return new SongBroadcastingFeedBinder(view, (SongFeedPresenter) presenter);
    }

    @Override
    public DataUpdatable<SongFeed> createPresenter(@Nullable ObservableItemList<SongFeed> list) {
        // A new presenter for each row; createBinder depends on it being a SongFeedPresenter.
        return new SongFeedPresenter();
    }
}
