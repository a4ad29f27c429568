/*
 * Builds the screen that lists one user's questions. It binds views, wires a toolbar, a
 * RecyclerView adapter for the two question item types, and child binders for the empty state,
 * pull-to-refresh and load-more, plus a playback listener. Whenever the presenter's item list
 * changes, it reads the shared AudioMediaPlayer state and re-marks the current audio's row, so a
 * reload or a next page keeps the play indicator in sync.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.ToolbarBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.mapper.DiscoverAudioQuestionMapper;
import com.cyrenex.music.mapper.DiscoverQuestionMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.DefinedQuestionsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

public class QuestionsBinder extends CompositeBinder {
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.loading_layout)
    protected LoadingLayout mLoadingLayout;

    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.toolbar)
    protected WToolbar mWToolbar;

    public QuestionsBinder(BaseFragment fragment, DefinedQuestionsPresenter presenter, View view) {
        // Must come first: every @BindView field used below is null until ButterKnife fills it
        // from view.
        ButterKnife.bind(this, view);

        add(new ToolbarBinder(fragment, mWToolbar));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        // These keys match DefinedQuestionsPresenter.getFeedItemTypes, so every type it reports
        // has a mapper.
        builder.add(Post.ITEM_TYPE[5], new DiscoverQuestionMapper(presenter));
        builder.add(Post.ITEM_TYPE[6], new DiscoverAudioQuestionMapper(presenter));
        mRecyclerView.setAdapter(builder.build(presenter));

        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.no_questions));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));

        // Keeps playback marks updated live; the items listener below covers rows that arrive
        // after playback has begun.
        add(new PlaybackListenerBinder(this, presenter));
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // An empty list has no row to mark, so the player lookup is skipped.
                if (!presenter.isEmpty()) {
                    // Re-apply the player's current state to the reloaded items
                    switch (AudioMediaPlayer.getInstance().getPlayStatus().ordinal()) {
                        // Ordinal 0 re-marks the current id as playing and 1 as loading; any other
                        // status falls through and leaves the rows as loaded.
                        case 0:
                            presenter.markItemPlaying(AudioMediaPlayer.getInstance().getCurrentId());
                            break;
                        case 1:
                            presenter.markItemLoading(AudioMediaPlayer.getInstance().getCurrentId());
                            break;
                    }
                }
            }
        });
    }
}
