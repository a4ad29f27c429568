/*
 * Handles a failed play-together entry request. It clears the loading flag and toasts the
 * throwable, then resets the presenter and records the exception message as its error.
 */
package com.cyrenex.music.roam.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class PlayTogetherEnterErrorConsumer implements Consumer<Object> {
    final PlayTogetherPresenter presenter;

    PlayTogetherEnterErrorConsumer(PlayTogetherPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(Object result) throws Exception {
        final Throwable e = (Throwable) result;
        this.presenter.setLoading(false);
        ToastUtils.show(Application.getInstance(), e);
        // setError runs after reset, so if reset clears an earlier error, the new message is not
        // wiped by it.
        presenter.reset();
        presenter.setError(e.getMessage());
    }
}
