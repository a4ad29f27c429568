/*
 * Ties AudiosBinder's player listener to the music service manager for the bound lifetime: bind
 * registers it, and unbind removes it and then resets the manager.
 */
package com.cyrenex.music.record.binder;

import com.cyrenex.common.binder.Bindable;

class AudiosPlayerBinder implements Bindable {
    final AudiosBinder binder;

    AudiosPlayerBinder(AudiosBinder audiosBinder) {
        this.binder = audiosBinder;
    }

    @Override
    public void bind() {
        AudiosBinder audiosBinder = this.binder;
        audiosBinder.mMusicServiceManager.addPlayerEventListener(audiosBinder.mPlayerListener);
    }

    @Override
    public void unbind() {
        AudiosBinder audiosBinder = this.binder;
        audiosBinder.mMusicServiceManager.removePlayerEventListener(audiosBinder.mPlayerListener);
        // The listener is detached before the reset, so this binder's listener is already gone
        // when the player is reset.
        this.binder.mMusicServiceManager.reset();
    }
}
