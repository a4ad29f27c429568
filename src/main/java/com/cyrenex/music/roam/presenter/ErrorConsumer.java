/*
 * Error path for the start-roam request: it clears loading, tears the session down through reset,
 * shows the throwable's message and logs it with its cause.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;

class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final PlayTogetherPresenter presenter;

    ErrorConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.setLoading(false);
        presenter.reset();
        presenter.setError(throwable.getMessage());
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", throwable);
    }
}
