/*
 * Handles an error from a PostPresenter stream: it turns off the presenter's loading state, then
 * shows the throwable as a toast using the application instance.
 */
package com.cyrenex.music.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class PostErrorHandler implements Consumer<Throwable> {
    final PostPresenter presenter;

    PostErrorHandler(PostPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.setLoading(false);
        ToastUtils.show(Application.getInstance(), throwable);
    }
}
