/*
 * Handles a failed post load by printing the stack trace and passing the throwable's message,
 * which may be null, to the presenter as its error.
 */
package com.cyrenex.music.detail.presenter;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final DetailPresenter presenter;

    ErrorConsumer(DetailPresenter object) {
        this.presenter = object;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        presenter.setError(throwable.getMessage());
    }
}
