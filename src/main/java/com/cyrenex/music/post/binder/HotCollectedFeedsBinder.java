/*
 * Binds the hot-collected post list. It reuses the discover binder config, adds an EventBus
 * listener for its own scroll-to-top event while bound, and registers hot-collected row mappers on
 * the inherited adapter builder. Each Post.ITEM_TYPE key chooses the mapper that renders rows of
 * that type. An "empty_header" row is drawn by a header mapper that holds the presenter.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import butterknife.BindView;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.common.widget.WToolbar;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.event.HotCollectedScrollToTopEvent;
import com.cyrenex.music.mapper.HotCollectedAudioMusicPostMapper;
import com.cyrenex.music.mapper.HotCollectedAudioQuestionPostMapper;
import com.cyrenex.music.mapper.HotCollectedPostMapper;
import com.cyrenex.music.mapper.HotCollectedQuestionPostMapper;
import com.cyrenex.music.mapper.HotCollectedSongPostMapper;
import com.cyrenex.music.mapper.HotCollectionHeaderMapper;
import com.cyrenex.music.model.Post;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.post.presenter.HotCollectedFeedsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotCollectedFeedsBinder extends PostsBinder {
    @BindView(R.id.toolbar) WToolbar mWToolbar;

    public HotCollectedFeedsBinder(HotCollectedFeedsPresenter presenter, View view) {
        super(presenter, view, PostBinderConfig.discover);

        // Registered only between bind and unbind; while registered, a scroll-to-top event jumps
        // the inherited RecyclerView to row 0 on the main thread.
        add(new Bindable() {
            @Override
            public void bind() {
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(HotCollectedScrollToTopEvent event) {
                mRecyclerView.scrollToPosition(0);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }
        });
    }

    @Override
    protected RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = super.builder();
        // Types 0 and 2 share HotCollectedPostMapper, so both render through the same mapper;
        // indices 5 and 6 are not registered in this method.
        builder.add(Post.ITEM_TYPE[0], new HotCollectedPostMapper());
        builder.add(Post.ITEM_TYPE[1], new HotCollectedSongPostMapper());
        builder.add(Post.ITEM_TYPE[2], new HotCollectedPostMapper());
        builder.add(Post.ITEM_TYPE[3], new HotCollectedQuestionPostMapper());
        builder.add(Post.ITEM_TYPE[4], new HotCollectedAudioQuestionPostMapper());
        builder.add(Post.ITEM_TYPE[7], new HotCollectedAudioMusicPostMapper());
        // The cast holds because the constructor accepts only a HotCollectedFeedsPresenter.
        builder.add("empty_header", new HotCollectionHeaderMapper((HotCollectedFeedsPresenter) presenter));
        return builder;
    }
}
