/*
 * Background task used by BgMusicPlayer's event handlers: stops the player if playing, resets it,
 * and posts a completion notice with a null listener, so the stored listener is called once and
 * then cleared.
 */
package com.cyrenex.music;

import java.util.concurrent.Callable;

class StopAndResetTask implements Callable {
    final BgMusicPlayer owner;

    StopAndResetTask(BgMusicPlayer owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws Exception {
        if (owner.player.isPlaying()) {
            owner.player.stop();
        }
        owner.player.reset();
        BgMusicPlayer.postCompletionListener(owner, null);
        return null;
    }
}
