/*
 * Handles the reply to the post reload that QuestionDetailPresenter starts in its constructor,
 * running on the main thread. A zero code with a supported item type swaps the fresh post into the
 * presenter's post field, its postPresenter and list slot 0. Every other outcome records the code
 * and an error on the presenter, and the 3002 code also shows a toast and clears the list first.
 */
package com.cyrenex.music.question.presenter;

import com.cyrenex.common.toast.ToastUtils;
import com.cyrenex.music.Application;
import com.cyrenex.music.model.ModelWrap;
import com.cyrenex.music.model.Post;

import io.reactivex.functions.Consumer;

import app.util.CommonUtils;

class PostLoadConsumer implements Consumer {
    final QuestionDetailPresenter presenter;

    PostLoadConsumer(QuestionDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object t) throws Exception {
        // The consumer is raw, so the stream element arrives as Object and has to be cast here.
        @SuppressWarnings("unchecked")
        ModelWrap<Post> wrap = (ModelWrap<Post>) t;
        // The type check reads wrap.model, the post just loaded, not the copy shown before the load.
        if (wrap.code == 0) {
            if (CommonUtils.indexOf(presenter.getFeedItemTypes(), wrap.model.getItemType()) == -1) {
                presenter.setErrorCode(wrap.code);
                presenter.setError("network error");
            } else {
                // The field is assigned first so that updateData and replace both receive the same
                // new instance.
                presenter.post = wrap.model;
                presenter.postPresenter.updateData(0, presenter.post);
                presenter.replace(0, presenter.post);
            }
        } else if (wrap.code == 3002) {
            ToastUtils.show(Application.getInstance(), "该问题已被作者删除");
            presenter.clear();
            presenter.setErrorCode(wrap.code);
            presenter.setError("network error");
        } else {
            presenter.setErrorCode(wrap.code);
            presenter.setError("network error");
        }
    }
}
