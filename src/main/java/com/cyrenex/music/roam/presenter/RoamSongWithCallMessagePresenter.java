/*
 * Wraps one call message for display. setMessage stores the message, pushes its owner into
 * userPresenter (null when the message is null) and fires a change for every property. updateData
 * lets generic list code hand the message in.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.presenter.BasePresenter;
import com.cyrenex.common.presenter.DataUpdatable;
import com.cyrenex.music.model.RoamSongAudioCallMessage;
import com.cyrenex.music.presenter.UserPresenter;

public class RoamSongWithCallMessagePresenter extends BasePresenter implements DataUpdatable {
    public UserPresenter userPresenter = new UserPresenter();
    public RoamSongAudioCallMessage message;

    public void setMessage(RoamSongAudioCallMessage message) {
        this.message = message;
        userPresenter.updateData(0, message == null ? null : message.owner);
        fireChangeAll();
    }

    public RoamSongAudioCallMessage getMessage() {
        return message;
    }

    public String getText() {
        return message == null ? null : message.text;
    }

    /**
     * Casts without a type check, so data must be a RoamSongAudioCallMessage or null.
     */
    @Override
    public void updateData(int requestCode, Object data) {
        setMessage((RoamSongAudioCallMessage) data);
    }

}
