/*
 * Logs a throwable under the RoamSongAudioCallPresenter tag without showing a toast or changing
 * any loading or call state.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class RoamSongsErrorLogConsumer implements Consumer<Object> {

    RoamSongsErrorLogConsumer(RoamSongsPresenter presenter) {
    }
    @Override
    public void accept(Object result) throws Exception {
        // A non-Throwable input makes this cast throw.
        final Throwable e = (Throwable) result;
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", e);
    }
}
