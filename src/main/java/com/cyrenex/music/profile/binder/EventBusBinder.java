/*
 * Ties a user presenter to the default EventBus while the binder is bound. Between bind and
 * unbind, each card preview refresh event makes the presenter refresh.
 */
package com.cyrenex.music.profile.binder;

import com.cyrenex.common.binder.LifecycleBinder;
import com.cyrenex.music.event.CardPreviewRefreshEvent;
import com.cyrenex.music.presenter.UserPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class EventBusBinder implements LifecycleBinder {
  final UserPresenter presenter;

  EventBusBinder(MineFMCardPreviewBinder binder, UserPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void bind() {
    EventBus.getDefault().register(this);
  }

  /**
   * EventBus delivers this on the main thread, whatever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CardPreviewRefreshEvent event) {
    presenter.refresh();
  }

  @Override
  public void unbind() {
    EventBus.getDefault().unregister(this);
  }
}
