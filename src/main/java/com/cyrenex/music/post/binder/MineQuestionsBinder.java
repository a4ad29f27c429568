/*
 * Builds the user's own question list screen from a view and a MineQuestionsPresenter. It sets up
 * the toolbar, an alpha-in item animator and a vertical list. It adds child binders for the empty
 * state (using no_questions), pull-to-refresh, load-more scrolling and playback tracking. Unlike
 * the category list, the row mappers here receive the presenter. An "items" listener copies the
 * player's current Playing or Loading status onto new items after each list change.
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
import com.cyrenex.music.mapper.MineQuestionsHeaderMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.MineQuestionsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.AlphaInAnimator;
import com.cyrenex.music.widget.LoadingLayout;

public class MineQuestionsBinder extends CompositeBinder {
    @BindView(R.id.toolbar)
    WToolbar mWToolbar;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    protected LoadingLayout mLoadingLayout;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    public MineQuestionsBinder(BaseFragment fragment, MineQuestionsPresenter presenter, View view) {
        // Must precede everything else, because each following line reads the bound view fields.
        ButterKnife.bind(this, view);
        mRecyclerView.setItemAnimator(new AlphaInAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Rows of type ITEM_TYPE[5] use the question mapper, ITEM_TYPE[6] the audio-question
        // mapper and "empty_header" the header mapper, all built with this presenter.
        mRecyclerView.setAdapter(new RecyclerListAdapter.Builder<>()
                .add(Post.ITEM_TYPE[5], new DiscoverQuestionMapper(presenter))
                .add(Post.ITEM_TYPE[6], new DiscoverAudioQuestionMapper(presenter))
                .add("empty_header", new MineQuestionsHeaderMapper(presenter))
                .build(presenter));
        add(new ToolbarBinder(fragment, mWToolbar));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.no_questions));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));
        add(new MinePlaybackBinder(this, presenter));
        // The playback listener only reports transitions, so a reloaded list would show no state
        // for a clip that was already playing. This listener reapplies that state using
        // getCurrentId. Empty lists and any other status are skipped.
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.isEmpty()) {
                    return;
                }
                switch (AudioMediaPlayer.getInstance().getPlayStatus()) {
                    case Playing:
                        presenter.setAudioPlaying(AudioMediaPlayer.getInstance().getCurrentId());
                        break;
                    case Loading:
                        presenter.setAudioLoading(AudioMediaPlayer.getInstance().getCurrentId());
                        break;
                    default:
                }
            }
        });
    }
}
