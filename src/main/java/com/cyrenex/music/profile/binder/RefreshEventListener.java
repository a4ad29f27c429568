/*
 * Refreshes a user presenter each time a FollowChangedEvent arrives on the main thread, but only
 * between bind and unbind, which register and unregister it with the default EventBus.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.event.FollowChangedEvent;
import com.cyrenex.music.presenter.UserPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class RefreshEventListener implements Bindable {
    final UserPresenter presenter;

    /**
     * Only the presenter is kept; the binder argument is not stored.
     */
    RefreshEventListener(MineFMCardPreviewBinder binder, UserPresenter presenter) {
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
    public void onMessageEvent(FollowChangedEvent event) {
        presenter.refresh();
    }
}
