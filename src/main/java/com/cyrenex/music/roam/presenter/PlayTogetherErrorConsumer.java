/*
 * Handles a general play-together request failure: it clears loading, logs the throwable and
 * toasts it, without resetting the presenter or recording an error.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class PlayTogetherErrorConsumer implements Consumer<Object> {
    final PlayTogetherPresenter presenter;

    PlayTogetherErrorConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(Object result) throws Exception {
        final Throwable e = (Throwable) result;
        presenter.setLoading(false);
        // The log tag is RoamSongAudioCallPresenter, the same tag the roam-song consumers use, and
        // the log message is empty; the cause carries the detail.
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", e);
        ToastUtils.show(Application.getInstance(), e);
    }
}
