/*
 * Builds the category question list screen from an inflated view and a CategoryQuestionsPresenter.
 * The constructor binds the views, hooks up the back button and fills a vertical list whose rows
 * are chosen by item type. It then sets the title and adds child binders for empty state,
 * pull-to-refresh, load-more scrolling and playback tracking. A listener on the presenter's
 * "items" property reapplies the player's current state after each list change.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.mapper.CategoryQuestionHeaderMapper;
import com.cyrenex.music.mapper.DiscoverAudioQuestionMapper;
import com.cyrenex.music.mapper.DiscoverQuestionMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.post.presenter.CategoryQuestionsPresenter;
import com.cyrenex.music.question.CategoryQuestionsFragment;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

public class CategoryQuestionsBinder extends CompositeBinder {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    View mBack;
    @BindView(R.id.loading_layout)
    protected LoadingLayout mLoadingLayout;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    public CategoryQuestionsBinder(CategoryQuestionsFragment fragment, CategoryQuestionsPresenter presenter, View view) {
        // Must run first, because every later step reads view fields that stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        add(new BackButtonBinder(fragment, mBack));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Rows of type ITEM_TYPE[5] go to the question mapper and rows of type ITEM_TYPE[6] to the
        // audio-question mapper. Rows typed "postType" get the header mapper, and the presenter
        // supplies the items.
        mRecyclerView.setAdapter(new RecyclerListAdapter.Builder<>()
                .add(Post.ITEM_TYPE[5], new DiscoverQuestionMapper(null))
                .add(Post.ITEM_TYPE[6], new DiscoverAudioQuestionMapper(null))
                .add("postType", new CategoryQuestionHeaderMapper())
                .build(presenter));

        // Set once here; no listener follows later title changes.
        mTitle.setText(presenter.getTitle());

        add(new EmptyStateBinder(presenter, mLoadingLayout));
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new RecyclerViewScrollBinder(mRecyclerView, new RecyclerViewLoadMoreListener(presenter)));
        add(new CategoryPlaybackBinder(this, presenter));
        // The playback listener only sees transitions, so a freshly loaded list would show no
        // state for a clip that was already playing or loading. This listener copies the player's
        // status onto the new items using getCurrentId. An empty list returns early, and any other
        // status leaves the items unchanged.
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                if (presenter.isEmpty()) {
                    return;
                }

                switch (AudioMediaPlayer.getInstance().getPlayStatus()) {
                    case Playing:
                        presenter.markItemPlaying(AudioMediaPlayer.getInstance().getCurrentId());
                        break;
                    case Loading:
                        presenter.markItemLoading(AudioMediaPlayer.getInstance().getCurrentId());
                        break;
                    default:
                }

            }
        });

    }

}
