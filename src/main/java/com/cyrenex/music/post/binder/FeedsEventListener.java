/*
 * Listens on the default EventBus for a feeds binder, only between bind and unbind. Unlike the
 * discover list, a sent post or an opened question triggers a full presenter refresh rather than a
 * local insert. A scroll-to-top event resets the binder's RecyclerView to its first row, and all
 * handlers are delivered on the main thread.
 */
package com.cyrenex.music.post.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.event.FeedsScrollToTopEvent;
import com.cyrenex.music.event.OpenQuestionEvent;
import com.cyrenex.music.event.PostSentEvent;
import com.cyrenex.music.post.presenter.FeedsPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class FeedsEventListener implements Bindable {
    final FeedsBinder binder;
    final FeedsPresenter presenter;

    FeedsEventListener(FeedsBinder binder, FeedsPresenter presenter) {
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void bind() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unbind() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostSentEvent event) {
        presenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedsScrollToTopEvent event) {
        binder.mRecyclerView.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenQuestionEvent event) {
        presenter.refresh();
    }
}
