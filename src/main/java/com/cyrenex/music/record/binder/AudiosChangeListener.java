/*
 * Keeps playback in step with the audio list. On each list change it sets the progress view's
 * piece count to the list size. It then stops music for an empty list, or replays the whole list
 * from the audioPresenter's current index. When the list belongs to the current user, it also
 * posts an AudiosPlayEvent with the size and request parameters.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.music.event.AudiosPlayEvent;
import com.cyrenex.music.record.presenter.AudiosPresenter;

import org.greenrobot.eventbus.EventBus;

class AudiosChangeListener implements PropertyListener {
    final AudiosBinder binder;
    final AudiosPresenter presenter;

    AudiosChangeListener(AudiosBinder audiosBinder, AudiosPresenter audiosPresenter) {
        this.binder = audiosBinder;
        this.presenter = audiosPresenter;
    }

    @Override
    public void propertyChanged() {
        this.binder.mProgressView.setPiecesCount(this.presenter.size());
        if (this.presenter.isEmpty()) {
            // An empty list has nothing to play, so playback stops and no AudiosPlayEvent is
            // posted.
            this.binder.mMusicServiceManager.stopMusic();
            return;
        }
        this.binder.mMusicServiceManager.playSongsForUserWithSource(this.presenter.getOwner(), this.presenter.getSongsForPlay(), this.binder.mPresenter.audioPresenter.getIndex(), -1);
        if (this.presenter.getIsMine()) {
            // Only the user's own list reports its size and request parameters to other EventBus
            // subscribers.
            EventBus.getDefault().post(new AudiosPlayEvent(this.presenter.size(), this.presenter.getRequestParam()));
        }
    }
}
