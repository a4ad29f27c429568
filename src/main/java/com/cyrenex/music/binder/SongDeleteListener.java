package com.cyrenex.music.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.MessageReadEvent;
import com.cyrenex.music.presenter.SongFeedPresenter;
import com.cyrenex.music.songs2.SongRepository;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the song-deletion result. On success, the song is removed from the repository and a
 * MessageReadEvent for it goes to EventBus.getDefault().post. On failure, a toast is shown. The binder
 * argument is ignored.
 */
class SongDeleteListener implements PropertyListener {
    final SongFeedPresenter presenter;

    SongDeleteListener(SongBroadcastingFeedBinder songFeedBinder, SongFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void propertyChanged() {
        if (presenter.songPresenter.getDeleteSuccess()) {
            SongRepository.instance.deleteSong(presenter.songPresenter.getSong());
            EventBus.getDefault().post(new MessageReadEvent(presenter.songPresenter.getSong()));
        } else {
            ToastUtils.show(Application.getInstance(), "删除失败，请稍后重试!");
        }
    }
}
