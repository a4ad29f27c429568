/*
 * RxJava error consumer for picture loading: it clears the presenter's loading flag, then shows
 * the throwable as a toast using the application-wide instance as context.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;

import io.reactivex.functions.Consumer;

class LoadErrorHandler implements Consumer<Throwable> {

    final StarPicturesPresenter presenter;

    LoadErrorHandler(StarPicturesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.setLoading(false);
        ToastUtils.show(Application.getInstance(), throwable);
    }
};
