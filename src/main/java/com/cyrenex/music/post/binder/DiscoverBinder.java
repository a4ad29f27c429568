/*
 * Binds the discover post list and adds a child Bindable that listens on the default EventBus
 * while it is bound. A sent post is inserted into the presenter's list in place instead of
 * reloading it. A scroll-to-top event moves the list back to its first row. Both handlers run on
 * the main thread, so they can touch the presenter and RecyclerView directly.
 */
package com.cyrenex.music.post.binder;

import android.view.View;
import butterknife.BindView;
import com.cyrenex.music.R;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.binder.PostsBinder;
import com.cyrenex.music.event.DiscoverScrollToTopEvent;
import com.cyrenex.music.event.PostSentEvent;
import com.cyrenex.music.model.PostBinderConfig;
import com.cyrenex.music.post.presenter.DiscoverPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverBinder extends PostsBinder {
    @BindView(R.id.create) View mCreate;

    public DiscoverBinder(DiscoverPresenter presenter, View view) {
        super(presenter, view, PostBinderConfig.discover);

        add(new Bindable() {
            @Override
            public void bind() {
                // Registers this anonymous Bindable, whose @Subscribe methods receive the events;
                // registering it again before unbind makes EventBus throw.
                EventBus.getDefault().register(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(PostSentEvent event) {
                // A new post is inserted at position 1, not 0, so the item already at the top
                // stays first; an empty list takes it at 0.
                presenter.add(Math.min(1, presenter.size()), event.post);
            }

            @Override
            public void unbind() {
                EventBus.getDefault().unregister(this);
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMessageEvent(DiscoverScrollToTopEvent event) {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }
}
