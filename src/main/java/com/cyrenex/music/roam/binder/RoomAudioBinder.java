/*
 * Binds a message presenter to a view by registering a RoomAudioMessageListener on the message
 * property. The listener is registered with addPropertyChangeListener, not the initializeAndAdd
 * variant the other binders use.
 */
package com.cyrenex.music.roam.binder;

import android.view.View;

import com.cyrenex.common.binder.CompositeBinder;
import com.cyrenex.music.roam.presenter.RoomMessagePresenter;

public class RoomAudioBinder extends CompositeBinder {
    public RoomAudioBinder(final RoomMessagePresenter presenter, final View view) {
        presenter.addPropertyChangeListener("message", new RoomAudioMessageListener(this, presenter, view));
    }
}
