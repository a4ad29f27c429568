/*
 * Registers a MinePlayingBinder with the StateNotifier singleton on bind and removes it on unbind.
 */
package com.cyrenex.music.binder;

import com.cyrenex.common.binder.Bindable;
import com.cyrenex.music.helper.StateNotifier;

class MinePlayingObserverBinder implements Bindable {
    final MinePlayingBinder binder;

    MinePlayingObserverBinder(MinePlayingBinder binder) {
        this.binder = binder;
    }

    @Override
    public void bind() {
        // bind and unbind must be called in pairs, or the singleton keeps referring to the binder.
        StateNotifier.getInstance().addObserver(binder);
    }

    @Override
    public void unbind() {
        StateNotifier.getInstance().deleteObserver(binder);
    }
}
