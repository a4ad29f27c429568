/*
 * Binds the feeds post list, attaches a FeedsEventListener for EventBus events, and extends the
 * inherited adapter builder with two extra row mappers.
 */
package com.cyrenex.music.post.binder;

import android.view.View;

import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.mapper.FMRoomsHeaderMapper;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.post.presenter.FeedsPresenter;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.tencent.qcloud.timchat.mapper.ChannelMessageHeaderMapper;

public class FeedsBinder extends PostsBinder {
    public FeedsBinder(FeedsPresenter presenter, View view) {
        super(presenter, view, PostBinderConfig.feeds);
        add(new FeedsEventListener(this, presenter));
    }

    @Override
    protected RecyclerListAdapter.Builder builder() {
        RecyclerListAdapter.Builder builder = super.builder();
        // The cast holds because the only constructor takes a FeedsPresenter; the header mapper
        // reads the rooms presenter it holds, and the tail row gets a channel-message header.
        builder.add("empty_header", new FMRoomsHeaderMapper(((FeedsPresenter) presenter).roomsPresenter));
        builder.add("empty_tail", new ChannelMessageHeaderMapper());
        return builder;
    }
}
