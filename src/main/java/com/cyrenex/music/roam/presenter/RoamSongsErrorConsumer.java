/*
 * Handles a general roam-song request failure: it clears loading, logs the throwable and toasts
 * it, leaving the call and error state unchanged.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class RoamSongsErrorConsumer implements Consumer<Object> {

    final RoamSongsPresenter presenter;

    RoamSongsErrorConsumer(RoamSongsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) throws Exception {
        final Throwable e = (Throwable) result;

        presenter.setLoading(false);
        // The log message is empty, so the cause is the only detail logged.
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", e);
        ToastUtils.show(Application.getInstance(), e);
    }
}
