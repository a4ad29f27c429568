/*
 * Wires a refreshable question post list with back and scroll-to-top title bar controls, keeping
 * each item's audio state in step with the shared AudioMediaPlayer. It mirrors
 * QuestionPostsBinder, but adds the back icon and title bar and passes true rather than false to
 * both post mappers. The constructor binds the views and registers refresh, load-more,
 * empty-state, back, scroll-to-top, post-deletion and player parts with add, then builds the
 * adapter. Playback events update items as they happen, and an items listener reapplies the
 * player's current status whenever the presenter's list changes.
 */
package com.cyrenex.music.question.binder;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.AudioMediaPlayer;
import com.cyrenex.music.R;
import com.cyrenex.music.base.BaseFragment;
import com.cyrenex.music.binder.BackButtonBinder;
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.binder.ScrollToTopBinder;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.mapper.AudioQuestionPostMapper;
import com.cyrenex.music.mapper.FeedQuestionPostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.question.presenter.QuestionUserAnswersPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionUserAnswersBinder extends CompositeBinder {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title_bar)
    View mTitleBar;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    public QuestionUserAnswersBinder(BaseFragment view, QuestionUserAnswersPresenter presenter, View root) {
        // Must run first: the @BindView fields stay null until it fills them, and each add below
        // reads them.
        ButterKnife.bind(this, root);
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter, 3)));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_question_detail, true));
        add(new BackButtonBinder(view, mBack));
        add(new ScrollToTopBinder(mList, mTitleBar));

        add(new Bindable() {
            @Override
            public void bind() {
                // Holds only between bind and unbind; registering the same subscriber twice
                // without unregistering makes EventBus throw.
                EventBus.getDefault().register(this);
            }

            // MAIN delivery runs removeByItemId on the UI thread even if the event was posted from
            // another thread.
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PostDeletedEvent event) {
                presenter.removeByItemId(event.post.postId);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });

        // Added straight to the presenter in the constructor, not through add.
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Re-apply the player's current state to the new items.
                if (!presenter.isEmpty()) {
                    // Ordinal 0 marks the player's current source as playing and ordinal 1 as
                    // loading; any other ordinal, such as 2, leaves the items unchanged. Nothing
                    // happens on an empty list.
                    int i = AudioMediaPlayer.getInstance().getPlayStatus().ordinal();
                    if (i != 0) {
                        if (i == 1) {
                            presenter.setItemLoading(AudioMediaPlayer.getInstance().getCurrentId());
                        }
                    } else {
                        presenter.setItemPlaying(AudioMediaPlayer.getInstance().getCurrentId());
                    }
                }
            }
        });

        add(new PlayerStateBinder(this, presenter));
        mList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder builder = new RecyclerListAdapter.Builder<>();
        builder.register(Post.ITEM_TYPE[3], new FeedQuestionPostMapper(
                true));
        builder.register(Post.ITEM_TYPE[4], new AudioQuestionPostMapper(
                PostBinderConfig.feeds, true));
        RecyclerListAdapter adapter = builder.build(presenter);
        mList.setAdapter(adapter);
    }

    /**
     * Turns each AudioMediaPlayer playback event into an item status change on the presenter while
     * bound.
     */
    static class PlayerStateBinder implements Bindable {
        final QuestionUserAnswersPresenter presenter;
        AudioMediaPlayer.PlaybackListener listener;


        PlayerStateBinder(QuestionUserAnswersBinder questionUserAnswersBinder, QuestionUserAnswersPresenter presenter) {
            this.presenter = presenter;
            // Built once so bind and unbind hand the player the same listener instance.
            listener = new AudioMediaPlayer.PlaybackListener() {

                @Override
                public void onCompletion(MediaPlayer mp, String currentSourceId, boolean completed, boolean run) {
                    // Clears the ended source's item regardless of the completed and run flags.
                    presenter.resetItemPlayStatus(currentSourceId);
                }

                @Override
                public void onPrepare(MediaPlayer mp, String sourceId) {
                    // Preparation shows the item as loading until onStart marks it playing.
                    presenter.setItemLoading(sourceId);
                }

                @Override
                public void onStart(MediaPlayer mp, String sourceId) {
                    presenter.setItemPlaying(sourceId);
                }
            };
        }

        @Override
        public void bind() {
            AudioMediaPlayer.getInstance().addPlaybackListener(listener);
        }

        @Override
        public void unbind() {
            AudioMediaPlayer.getInstance().removePlaybackListener(listener);
        }
    }
}
