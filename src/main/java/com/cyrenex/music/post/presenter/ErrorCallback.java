/*
 * Handles a failed StarPicturesPresenter request by clearing the presenter's loading flag, which
 * load checks before starting, and then showing the Throwable in a toast.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class ErrorCallback implements Consumer {
	final StarPicturesPresenter presenter;

	ErrorCallback(StarPicturesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Object arg) throws Exception {
		presenter.setLoading(false);
		ToastUtils.show(Application.getInstance(), (Throwable) arg);
	}
}
