/*
 * Sets up the inbox screen. It injects the music service manager, adds a pull-to-refresh binder
 * and fills a vertical list through an adapter that maps header and conversation items by type.
 * Whenever the presenter's items change, a listener recomputes every conversation's isPlaying
 * flag.
 */
package com.tencent.qcloud.timchat.binder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.common.model.Item;
import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.R;
import com.cyrenex.music.binder.LoadingRefreshBinder;
import com.cyrenex.music.dagger.Dagger;
import com.cyrenex.music.helper.AnchorHolder;
import com.cyrenex.music.model.EmptyHeader;
import com.cyrenex.music.recycler.RecyclerListAdapter;
import com.cyrenex.music.service.MusicServiceManager;
import com.tencent.qcloud.timchat.mapper.ConversationItemMapper;
import com.tencent.qcloud.timchat.mapper.EmailGroupHeaderMapper;
import com.tencent.qcloud.timchat.model.Conversation;
import com.tencent.qcloud.timchat.presenter.ConversationsPresenter;

/**
 * The inbox list: the mail header and one row per conversation. A conversation whose user is the
 * anchor now playing is marked as playing.
 */
public class ConversationsBinder extends CompositeBinder {

    MusicServiceManager mMusicServiceManager;

    public ConversationsBinder(final ConversationsPresenter presenter, View view) {
        // Injection runs first, so mMusicServiceManager is set before the items listener can read
        // it.
        Dagger.INSTANCE.injectConversationsBinder(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);

        add(new LoadingRefreshBinder(refreshLayout, presenter));
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        RecyclerListAdapter.Builder<Item> builder = new RecyclerListAdapter.Builder<>();
        // Each item type is registered with its own mapper, and build(presenter) ties the adapter
        // to the presenter's items.
        builder.register(EmptyHeader.TYPE_HEADER, new EmailGroupHeaderMapper(presenter));
        builder.register(Conversation.ITEM_TYPE, new ConversationItemMapper(presenter));
        recyclerView.setAdapter(builder.build(presenter));

        presenter.addPropertyChangeListener("items", new PropertyListener() {
            @Override
            public void propertyChanged() {
                // Read once per change rather than per item.
                boolean playing = mMusicServiceManager.isPlaying();
                for (Item item : presenter.getItems()) {
                    if (item instanceof Conversation) {
                        Conversation conversation = (Conversation) item;
                        // The flag is true only while music plays, the user is known and is the
                        // current anchor, so a paused player clears every flag. The null check
                        // keeps null out of isAnchor. Flags are recomputed only when items change.
                        conversation.isPlaying = playing && conversation.getUser() != null
                                && AnchorHolder.getInstance().isAnchor(conversation.getUser());
                    }
                }
            }
        });
    }
}
