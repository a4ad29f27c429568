/*
 * Builds a channel list screen out of child binders over one layout. The constructor fills the
 * list, refresh and loading views, then attaches empty-state, pull-to-refresh and scroll handling,
 * all tied to the same ChannelsPresenter. Last, it gives the RecyclerView a vertical layout
 * manager and an adapter built against that presenter.
 */
package com.cyrenex.music.channel.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.channel.factory.ChannelItemFactory;
import com.cyrenex.music.channel.presenter.ChannelsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

public class ChannelsBinder extends CompositeBinder {
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    public ChannelsBinder(ChannelsPresenter presenter, View view) {
        // Must run first: it fills the @BindView fields, and every binder added below receives
        // those fields, which stay null until this call.
        ButterKnife.bind(this, view);
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_feed, true));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        // Scroll events on the list are forwarded to a RecyclerViewLoadMoreListener built on the
        // same presenter as the other children.
        add(new RecyclerViewScrollBinder(this.mRecyclerView,
                new RecyclerViewLoadMoreListener(presenter)));
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // Rows registered under the view type key "channel" are created by ChannelItemFactory, and
        // the adapter is then built against the presenter.
        builder.addViewType("channel", new ChannelItemFactory());
        this.mRecyclerView.setAdapter(builder.build(presenter));
    }
}
