/*
 * Handles a failed question request: clears loading, resets the error to null and marks failure,
 * so the Throwable is not shown to the user.
 */
package com.cyrenex.music.post.presenter;

import io.reactivex.functions.Consumer;

class QuestionErrorCallback implements Consumer {
	final QuestionEditPresenter presenter;

	QuestionErrorCallback(QuestionEditPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object arg0) throws Exception {
		presenter.setLoading(false);
		presenter.setError(null);
		presenter.setSuccess(false);
	}
}
