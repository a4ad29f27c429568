/*
 * RxJava success consumer for a page of pictures: it clears the presenter's loading flag, then
 * either replaces or appends the returned container, or records and toasts the server error when
 * the response code is nonzero.
 */
package com.cyrenex.music.post.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.ContainerModelWrap;
import com.cyrenex.music.model.Picture;

import io.reactivex.functions.Consumer;

class LoadSuccessHandler implements Consumer<ContainerModelWrap<Picture>> {

    final StarPicturesPresenter presenter;
    final String afterScrollId;
    final boolean isRefresh;

    LoadSuccessHandler(StarPicturesPresenter presenter, String afterScrollId, boolean isRefresh) {
        this.presenter = presenter;
        this.afterScrollId = afterScrollId;
        this.isRefresh = isRefresh;
    }

    @Override
    public void accept(ContainerModelWrap<Picture> resp) throws Exception {
        presenter.setLoading(false);
        if (resp.code == 0) {
            // A null scroll id marks the first page, so the result replaces the list, as does any
            // refresh; only a later, non-refresh page is appended.
            if (afterScrollId == null || isRefresh) {
                presenter.set(resp.container);
            } else {
                presenter.onAppend(resp.container);
            }
        } else {
            // On a non-zero code the list is left as it was; both the message and the code are
            // kept on the presenter.
            presenter.setError(resp.message);
            presenter.setErrorCode(resp.code);
            ToastUtils.show(Application.getInstance(), resp.message);
        }

    }
}
