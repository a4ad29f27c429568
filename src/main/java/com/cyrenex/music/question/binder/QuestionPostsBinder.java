/*
 * Wires a refreshable list of question posts and keeps each item's audio state in step with the
 * shared AudioMediaPlayer. The constructor binds the refresh layout, list and loading layout. It
 * registers refresh, load-more, empty-state, post-deletion and player parts with add, then fills
 * the list through mappers chosen by item type. Player state reaches the items in two ways:
 * PlayerStateBinder pushes each playback event as it happens, and the items listener reapplies the
 * player's current status whenever the presenter's items change. Posts announced as deleted on the
 * EventBus are removed from the presenter.
 */
package com.cyrenex.music.question.binder;

import android.media.MediaPlayer;
import android.view.View;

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
import com.cyrenex.music.binder.EmptyStateBinder;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.binder.RecyclerViewScrollBinder;
import com.cyrenex.music.event.PostDeletedEvent;
import com.cyrenex.music.mapper.AudioQuestionPostMapper;
import com.cyrenex.music.mapper.FeedQuestionPostMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.question.presenter.QuestionPostsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.recycler.RecyclerViewLoadMoreListener;
import com.cyrenex.music.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionPostsBinder extends CompositeBinder {

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;

    public QuestionPostsBinder(BaseFragment view, QuestionPostsPresenter presenter, View root) {
        // Must run before the add calls, which read the bound fields.
        ButterKnife.bind(this, root);
        add(new LoadingRefreshBinder(mSwipeRefreshLayout, presenter));
        add(new RecyclerViewScrollBinder(mList, new RecyclerViewLoadMoreListener(presenter, 3)));
        add(new EmptyStateBinder(presenter, mLoadingLayout, R.string.empty_question_detail, true));
        add(new Bindable() {
            @Override
            public void bind() {
                // Registered only between bind and unbind, so deletions posted while unbound are
                // not seen.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PostDeletedEvent event) {
                presenter.removeByItemId(event.post.postId);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });
        // Attached directly on the presenter in the constructor rather than through add.
        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Re-apply the player's current state to the new items.
                if (!presenter.isEmpty()) {
                    // Ordinal 0 marks the player's current source as playing and ordinal 1 as
                    // loading; any other ordinal, such as 2, leaves the items as they are. Nothing
                    // happens when the list is empty.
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
        // Type 3 and 4 posts use the feed and audio mappers; this binder passes false to both,
        // while QuestionUserAnswersBinder passes true.
        builder.register(Post.ITEM_TYPE[3], new FeedQuestionPostMapper(
                false));
        builder.register(Post.ITEM_TYPE[4], new AudioQuestionPostMapper(
                PostBinderConfig.feeds, false));
        RecyclerListAdapter adapter = builder.build(presenter);
        mList.setAdapter(adapter);
    }

    /**
     * Relays AudioMediaPlayer playback events to per-item status on the presenter while bound.
     */
    static class PlayerStateBinder implements Bindable {
        final QuestionPostsPresenter presenter;
        AudioMediaPlayer.PlaybackListener listener;

        PlayerStateBinder(QuestionPostsBinder questionPostsBinder, QuestionPostsPresenter presenter) {
            this.presenter = presenter;
            // Created once so bind and unbind pass the same instance to the player.
            listener = new AudioMediaPlayer.PlaybackListener() {

                @Override
                public void onCompletion(MediaPlayer mp, String currentSourceId, boolean completed, boolean run) {
                    // Resets the finished source's item whatever the completed and run flags say.
                    presenter.resetItemPlayStatus(currentSourceId);
                }

                @Override
                public void onPrepare(MediaPlayer mp, String sourceId) {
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
