/*
 * Sets up the audio statistics list screen. It binds the list, loading layout and refresh views,
 * then adds binders for the empty state, the refresh spinner and the list contents, all fed by one
 * AudioStaticsPresenter. It also gives the RecyclerView a vertical linear layout and an adapter
 * built from that presenter.
 */
package com.cyrenex.music.binder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.common.adapter.PresenterDataSource;
import com.cyrenex.music.R;
import com.cyrenex.music.item.AudioStaticsViewHolderFactory;
import com.cyrenex.music.presenter.AudioStaticsPresenter;
import com.cyrenex.music.widget.LoadingLayout;

public class AudioStatisticsFeedsBinder extends CompositeBinder {
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    public AudioStatisticsFeedsBinder(AudioStaticsPresenter audioStaticsPresenter, View findViewById) {
        // Views must be bound before the child binders are created, since those binders receive
        // mLoadingLayout, mSwipeRefreshLayout and mRecyclerView directly.
        ButterKnife.bind(this, findViewById);
        add(new EmptyStateBinder(audioStaticsPresenter, mLoadingLayout, R.string.empty_audio));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, audioStaticsPresenter));
        add(new ListBinder(mRecyclerView, new PresenterDataSource(audioStaticsPresenter)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(findViewById.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // "audio_statics" is the only item type registered here, so every row comes from
        // AudioStaticsViewHolderFactory.
        builder.register("audio_statics", new AudioStaticsViewHolderFactory());
        mRecyclerView.setAdapter(builder.build(audioStaticsPresenter));
    }
}
