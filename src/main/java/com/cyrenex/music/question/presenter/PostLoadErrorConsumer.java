/*
 * Error path of the post reload: it prints the stack trace and passes the throwable's message,
 * which can be null, to the presenter's setError.
 */
package com.cyrenex.music.question.presenter;

import io.reactivex.functions.Consumer;

class PostLoadErrorConsumer implements Consumer {
    final QuestionDetailPresenter presenter;

    PostLoadErrorConsumer(QuestionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) throws Exception {
        Throwable throwable = (Throwable) t;
        throwable.printStackTrace();

        presenter.setError(throwable.getMessage());
    }
}
