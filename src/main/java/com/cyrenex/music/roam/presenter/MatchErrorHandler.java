/*
 * Handles a failed match request from RoamSongsPresenter.load: it ends the call, shows the
 * throwable's message, logs the cause and clears the loading flag.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

import io.reactivex.functions.Consumer;

class MatchErrorHandler implements Consumer<Throwable> {
    final RoamSongsPresenter presenter;

    MatchErrorHandler(RoamSongsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        presenter.endCall();
        presenter.setError(throwable.getMessage());
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", throwable);
        presenter.setLoading(false);
    }
}
