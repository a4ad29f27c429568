/*
 * Reacts to a finished delete of the current audio in a list of audios. It posts an
 * AudioRemovedEvent on the EventBus, then handles two cases. If the deleted item was the last one
 * left, it resets playback and leaves the screen. Otherwise it moves the current position to a
 * neighbour and then drops the deleted item from the list. It reads shared state from
 * AudiosBinder's music service manager and from the AudiosPresenter's inner audioPresenter.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrenex.common.presenter.PropertyListener;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.event.AudioRemovedEvent;
import com.cyrenex.music.record.presenter.AudiosPresenter;

import org.greenrobot.eventbus.EventBus;

class AudioRemoveListener implements PropertyListener {
    final Fragment fragment;
    final AudiosBinder audiosBinder;
    final AudiosPresenter presenter;
    final View view;

    AudioRemoveListener(AudiosBinder audiosBinder, AudiosPresenter audiosPresenter, Fragment fragment, View view) {
        this.audiosBinder = audiosBinder;
        this.presenter = audiosPresenter;
        this.fragment = fragment;
        this.view = view;
    }

    @Override // com.cyrenex.common.presenter.PropertyListener
    public void propertyChanged() {
        // Any property change fires this listener, so a change that does not report a successful
        // delete is ignored.
        if (!this.presenter.audioPresenter.getDeleteSuccess()) {
            return;
        }
        EventBus.getDefault().post(new AudioRemovedEvent());
        // The size still counts the deleted item here, so 1 means the list is about to become
        // empty.
        if (this.presenter.size() == 1) {
            this.audiosBinder.mMusicServiceManager.reset();
            ToastUtils.show(Application.getInstance(), "采样为空了");
            if (this.fragment != null) {
                // The back press is posted to the view's message queue rather than run inline, so
                // it runs after this callback has returned.
                this.view.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.getActivity().onBackPressed();
                    }
                });
                return;
            }
            return;
        }
        if (!this.presenter.isEmpty()) {
            int index = this.presenter.audioPresenter.getIndex();
            int newIndex = index;
            // Example with size 4: index 3 (the last) gives newIndex 2, and item 2 becomes
            // current. Index 1 keeps newIndex 1 but takes item 2, which shifts into slot 1 once
            // item 1 is removed.
            if (index >= this.presenter.size() - 1) {
                newIndex = this.presenter.size() - 2;
            }
            // setAudioAt runs before remove, so the neighbour is read at its position before the
            // shift.
            this.presenter.audioPresenter.setAudioAt(newIndex, this.presenter.get(newIndex == index ? index + 1 : newIndex));
            this.presenter.remove(index);
        }
    }
}
