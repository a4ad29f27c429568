/*
 * Handles a failed song-list load for the play-together screen: it clears loading, toasts a fixed
 * prefix joined to the exception message, and then logs the cause.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.log.Logger;
import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import app.util.CommonUtils;

import io.reactivex.functions.Consumer;

class PlayTogetherLoadErrorConsumer implements Consumer<Object> {
    final PlayTogetherPresenter presenter;

    PlayTogetherLoadErrorConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) throws Exception {
        final Throwable e = (Throwable) result;
        presenter.setLoading(false);
        // The toast text is built from the fixed prefix with e.getMessage() appended after it.
        ToastUtils.show(Application.getInstance(),
                CommonUtils.newBuilder("音乐加载异常!").append(e.getMessage()).toString());
        // Logging comes after the toast, and presenter state is left as it was.
        Logger.errorWithCause("RoamSongAudioCallPresenter", "", e);
    }
}
