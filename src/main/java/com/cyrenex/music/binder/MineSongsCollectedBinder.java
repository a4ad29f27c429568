/*
 * Builds the collected-songs screen of an activity. One SongsCollectedPresenter drives the
 * toolbar-backed screen's empty-state layout, its pull-to-refresh and its load-more on scroll. A
 * RecyclerView draws the presenter's "song" items with SongCollectedMapper. The child binders are
 * collected in this composite, and the layout manager and adapter are set once in the constructor.
 */
package com.cyrenex.music.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseActivity;
import com.cyrenex.music.mapper.SongCollectedMapper;
import com.cyrenex.music.presenter.SongsCollectedPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

public class MineSongsCollectedBinder extends CompositeBinder {

    public MineSongsCollectedBinder(BaseActivity activity,
                                    View view,
                                    SongsCollectedPresenter collectedSongsPresenter) {

        ButterKnife.bind(this, view);

        add(new ActivityToolbarBinder(activity, mWToolbar));

        // R.string.empty_songs is the message passed to the empty-state layout.
        add(new EmptyStateBinder(collectedSongsPresenter, mLoadingLayout, R.string.empty_songs, true));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, collectedSongsPresenter));
        // Scrolling the list asks the same presenter for more items through
        // RecyclerViewLoadMoreListener.
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(collectedSongsPresenter)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder();
        builder.add("song", new SongCollectedMapper());
        mRecyclerView.setAdapter(builder.build(collectedSongsPresenter));
    }

    /**
     * Protected rather than package-private, so subclasses can reach the list.
     */
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
}
