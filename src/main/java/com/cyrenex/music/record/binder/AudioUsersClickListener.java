/*
 * Opens the room users screen for the current audio when its view is clicked.
 */
package com.cyrenex.music.record.binder;

import android.view.View;

import com.cyrenex.music.record.presenter.AudiosPresenter;
import com.cyrenex.music.users.UsersActivity;

class AudioUsersClickListener implements View.OnClickListener {
    final AudiosPresenter presenter;

    AudioUsersClickListener(AudiosBinder audiosBinder, AudiosPresenter audiosPresenter) {
        this.presenter = audiosPresenter;
    }

    @Override
    public void onClick(View v) {
        // With no audio loaded the click does nothing, so getAudioId is not read from an empty
        // presenter.
        if (this.presenter.audioPresenter.getCount() > 0) {
            UsersActivity.startRoomUsers(v.getContext(), this.presenter.audioPresenter.getAudioId());
        }
    }
}
