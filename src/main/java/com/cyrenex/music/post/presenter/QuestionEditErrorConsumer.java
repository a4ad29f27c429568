/*
 * RxJava error callback that ignores the incoming error and resets the held presenter's loading,
 * error and success flags.
 */
package com.cyrenex.music.post.presenter;

import io.reactivex.functions.Consumer;

class QuestionEditErrorConsumer implements Consumer {
    final QuestionEditPresenter presenter;

    QuestionEditErrorConsumer(QuestionEditPresenter presenter) {
        this.presenter = presenter;
    }

    // Resets the edit state after a failed request.
    @Override
    public void accept(Object obj) throws Exception {
        this.presenter.setLoading(false);
        // The received object is not passed on; the presenter's error is cleared to null.
        this.presenter.setError(null);
        this.presenter.setSuccess(false);
    }
}
