/*
 * Logs an error from a play-together request stream under the RoamSongAudioCallPresenter tag, with
 * the throwable as cause, and does nothing else.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class RoamSongAudioCallErrorHandler implements Consumer {
    RoamSongAudioCallErrorHandler(PlayTogetherPresenter presenter) {
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable exception = (Throwable) o;
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", exception);
    }
}
